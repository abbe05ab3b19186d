/*
 * Carries the business data of a YeePay refund notification. Each property is bound to a JSON key
 * of the same name through @JsonProperty. Every value is kept as a String, including the yuan
 * amounts, the two timestamps and the promotion list and account-detail fields. No parsing or
 * checking happens here, so code that reads the values must convert them itself, for example
 * amounts into BigDecimal.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import com.fasterxml.jackson.annotation.JsonProperty;
import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode, toString and, since no field is final, a
 * no-argument constructor, which lets Jackson create the object and fill each field through its
 * setter. Equality compares all nineteen fields, so two notifications that differ only in
 * description or timestamps are unequal.
 */
@Data
public class YeePayRefundNotifyBusiDataBO {
    // 针对单笔退款订单原平台垫付退回金额（元），
    @JsonProperty("disAccountAmount")
    private String disAccountAmount;

    // 针对单笔退款订单剩余退款金额（元）
    @JsonProperty("residualAmount")
    private String residualAmount;

    // 收款方实际扣除系统服务费金额（元）
    @JsonProperty("realDeductAmount")
    private String realDeductAmount;

    // 易宝交易流水号创建退款接口的orderId
    @JsonProperty("orderId")
    private String orderId;

    // 针对单笔退款订单退回金额（元）
    // 直连商户客户收款方收回金额
    // 标准商户平台垫付退回金额
    // 标准商户客户退款金额
    @JsonProperty("returnMerchantFee")
    private String returnMerchantFee;

    // 业务系统编号创建退款接口的bizSystemNo
    @JsonProperty("bizSystemNo")
    private String bizSystemNo;

    // 描述成功为success，其它报错信息
    @JsonProperty("description")
    private String description;

    // 收款方订单号对应订单中的uniqueOrderNo
    @JsonProperty("uniqueOrderNo")
    private String uniqueOrderNo;

    // 请求流水号对应创建退款接口的refundRequestId
    @JsonProperty("refundRequestId")
    private String refundRequestId;

    // 退款时间yyyy-MM-dd HH:mm:ss
    @JsonProperty("refundSuccessDate")
    private String refundSuccessDate;

    // 营销退款信息
    @JsonProperty("yeepayRefundPromotionDTOList")
    private String yeepayRefundPromotionDTOList;

    // 单笔扣除退款手续费（元）
    @JsonProperty("cashRefundFee")
    private String cashRefundFee;

    // 收款方退款订单号对应创建退款接口的uniqueRefundNo
    @JsonProperty("uniqueRefundNo")
    private String uniqueRefundNo;

    // 父商户编号
    @JsonProperty("parentMerchantNo")
    private String parentMerchantNo;

    // 退款账户明细
    @JsonProperty("refundAccountDetail")
    private String refundAccountDetail;

    // 退款受理时间，格式：yyyy-MM-dd HH:mm:ss
    @JsonProperty("refundRequestDate")
    private String refundRequestDate;

    // 本次退款总金额（元）（不包含营销金额和退款手续费）
    @JsonProperty("realRefundAmount")
    private String realRefundAmount;

    // 子商户编号
    @JsonProperty("merchantNo")
    private String merchantNo;

    // 交易原始金额（元）（不包含营销退款金额）
    @JsonProperty("refundAmount")
    private String refundAmount;

    // 退款状态：SUCCESS成功; REFUNDING 退款中;
    //FAILED:退款失败;
    //其他为其他已申请退款数额返回清算账户等（通过账户明细字段判断）
    @JsonProperty("status")
    private String status;

}
