/*
 * Response that adds a result string and a pay order id to PayProBaseRspBo. Equals includes the
 * inherited fields.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProProcessNoticeCombRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 2604740928735328510L;
    private String result;
    private String payOrderId;
}
