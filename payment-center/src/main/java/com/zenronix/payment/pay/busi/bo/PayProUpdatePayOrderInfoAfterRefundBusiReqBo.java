/*
 * Request carrying an order key, a payOrderId string, two Long fee values and a string of refund
 * ids, all nullable.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProUpdatePayOrderInfoAfterRefundBusiReqBo implements Serializable {
    private static final long serialVersionUID = 2354737894947661214L;
    private Long orderId;
    private String payOrderId;
    private Long refundedFee;
    private Long refundFee;
    private String orderRefundIdStr;
}
