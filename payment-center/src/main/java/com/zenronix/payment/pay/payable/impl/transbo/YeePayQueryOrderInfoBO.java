/*
 * Holds one order-query result read from JSON, with each field bound to its key by @JsonProperty.
 * Lombok @Data supplies the accessors plus equals, hashCode and toString. Payer details nest in a
 * separate object under payerInfo. Amounts and fees are boxed Double and all other values are
 * strings, so a key missing from the JSON leaves its field null rather than zero.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

@Data
public class YeePayQueryOrderInfoBO {

    /**
     * 银行订单号
     */
    @JsonProperty("bankOrderId")
    private String bankOrderId;

    /**
     * 业务系统号
     */
    @JsonProperty("bizSystemNo")
    private String bizSystemNo;

    /**
     * 支付渠道
     */
    @JsonProperty("channel")
    private String channel;

    /**
     * 渠道订单号
     */
    @JsonProperty("channelOrderId")
    private String channelOrderId;

    /**
     * 返回码
     */
    @JsonProperty("code")
    private String code;

    /**
     * 客户手续费
     */
    @JsonProperty("customerFee")
    private Double customerFee;

    /**
     * 资金处理类型
     */
    @JsonProperty("fundProcessType")
    private String fundProcessType;

    /**
     * 商户手续费
     */
    @JsonProperty("merchantFee")
    private Double merchantFee;

    /**
     * 商户编号
     */
    @JsonProperty("merchantNo")
    private String merchantNo;

    /**
     * 返回信息
     */
    @JsonProperty("message")
    private String message;

    /**
     * 订单金额
     */
    @JsonProperty("orderAmount")
    private Double orderAmount;

    /**
     * 商户订单号
     */
    @JsonProperty("orderId")
    private String orderId;

    /**
     * 父商户号
     */
    @JsonProperty("parentMerchantNo")
    private String parentMerchantNo;

    /**
     * 支付金额
     */
    @JsonProperty("payAmount")
    private Double payAmount;

    /**
     * 支付成功时间
     */
    @JsonProperty("paySuccessDate")
    private String paySuccessDate;

    /**
     * 支付方式
     */
    @JsonProperty("payWay")
    private String payWay;

    /**
     * 支付人信息
     */
    @JsonProperty("payerInfo")
    private PayerInfoDTO payerInfo;

    /**
     * 实际支付金额
     */
    @JsonProperty("realPayAmount")
    private Double realPayAmount;

    /**
     * 支付状态
     */
    @JsonProperty("status")
    private String status;

    /**
     * Bound to the JSON key token and kept as the raw string received.
     */
    @JsonProperty("token")
    private String token;

    /**
     * 累计退款
     */
    @JsonProperty("totalRefundAmount")
    private Double totalRefundAmount;

    /**
     * Bound to the JSON key uniqueOrderNo and kept separate from orderId and channelOrderId.
     */
    @JsonProperty("uniqueOrderNo")
    private String uniqueOrderNo;

    /**
     * Being static, this nested class can be created by Jackson without an outer instance. The
     * explicit key userID is matched exactly as written rather than derived from the accessor
     * name.
     */
    @Data
    public static class PayerInfoDTO {
        /**
         * 银行编号
         */
        @JsonProperty("bankId")
        private String bankId;

        /**
         * 买家登录账号
         */
        @JsonProperty("buyerLogonId")
        private String buyerLogonId;

        /**
         * 卡类型
         */
        @JsonProperty("cardType")
        private String cardType;

        /**
         * 用户标识
         */
        @JsonProperty("userID")
        private String userID;
    }
}
