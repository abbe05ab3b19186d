/*
 * Alipay refund request. The refund amount is a BigDecimal; merchantId, refundId and orderId are
 * Longs; the pay order id, method, reason and refund order id are strings.
 */
package com.zenronix.payment.pay.busi.bo;

import java.math.BigDecimal;
import java.io.Serializable;

import lombok.Data;

@Data
public class AliRefundReqBo implements Serializable {
    private static final long serialVersionUID = 4056601459012697738L;
    private String payOrderId;
    private BigDecimal refundFee;
    private Long merchantId;
    private String payMethod;
    private String refundReason;
    private String refundOrderId;
    private Long refundId;
    private Long orderId;
}
