/*
 * Holds one refund request as plain String fields: the merchant, the order, the original payment
 * journal, amount, reason and a signature with its type. Jackson reads and writes each field under
 * the exact key in its @JsonProperty, so the key spellings stay as written.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates the accessors, equals, hashCode and toString. No field is converted or checked
 * here, so the caller sets amount and times in the wire format.
 */
@Data
public class WopayNewRefundReqBO {

    /**
     * 请求流水
     */
    @JsonProperty("refundReqJournl")
    private String refundReqJournl;

    /**
     * 商户编号
     */
    @JsonProperty("merNo")
    private String merNo;

    /**
     * 订单编号
     */
    @JsonProperty("orderNo")
    private String orderNo;

    /**
     * 订单日期
     */
    @JsonProperty("orderDate")
    private String orderDate;

    /**
     * 原支付请求流水
     */
    @JsonProperty("payJournl")
    private String payJournl;

    /**
     * 请求时间
     */
    @JsonProperty("merReqTime")
    private String merReqTime;

    /**
     * 退款金额
     */
    @JsonProperty("amount")
    private String amount;

    /**
     * 退款原因
     */
    @JsonProperty("reason")
    private String reason;

    /**
     * 签名类型
     */
    @JsonProperty("signType")
    private String signType;

    /**
     * 签名报文
     */
    @JsonProperty("signMsg")
    private String signMsg;
}
