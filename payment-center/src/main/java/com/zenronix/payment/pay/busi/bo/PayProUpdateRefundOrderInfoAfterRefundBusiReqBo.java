/*
 * Request with a Long orderId, two string refund identifiers, a Long refundFee and a tradeTime
 * string; every field is nullable and unchecked.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProUpdateRefundOrderInfoAfterRefundBusiReqBo implements Serializable {
    private static final long serialVersionUID = 2296722271535415762L;
    private Long orderId;
    private String refundOrderId;
    private String refundTransId;
    private Long refundFee;
    private String tradeTime;
}
