/*
 * Payment response that adds pay order id, pay status, URL and external order id to BaseRspInfoBO.
 * Equals includes the inherited fields.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class GdBankAliMiniProPayCombRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 3238461940876286253L;
    private String payOrderId;
    private String payStatus;
    private String url;
    private String outOrderId;
}
