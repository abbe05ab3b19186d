/*
 * Refund request whose merchantId, refundId and orderId are Long while refundFee and the other ids
 * are Strings; all are nullable.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class UnionAcpPayRefundBusiReqBO implements Serializable {
    private static final long serialVersionUID = 3366542604497660830L;
    private Long merchantId;
    private String refundOrderId;
    private Long refundId;
    private String refundFee;
    private Long orderId;
    private String payMethod;
    private String payOrderId;
    private String refundReason;
}
