/*
 * Response that adds a result string and a refund order id to PayProBaseRspBo. Equals includes the
 * inherited fields.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayProProcessRefundNotifyCombRspBo extends PayProBaseRspBo {
    private static final long serialVersionUID = 2714421042174091581L;
    private String result;
    private String refundOrderId;
}
