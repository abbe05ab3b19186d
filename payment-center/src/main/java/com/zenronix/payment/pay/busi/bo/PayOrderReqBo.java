/*
 * Refund request with orderId and refundFee as Longs, so the fee is a whole number, and
 * orderRefundId as a string.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayOrderReqBo implements Serializable {
    private static final long serialVersionUID = 8935562002631240103L;
    private Long orderId;
    private Long refundFee;
    private String orderRefundId;
}
