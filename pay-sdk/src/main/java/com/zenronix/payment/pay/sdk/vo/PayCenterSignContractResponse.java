/*
 * Holds the payment center's reply to a contract-signing request, adding contract, order and
 * payment fields to the base PayCenterResponse. Every field is kept as a string. Lombok generates
 * the accessors, toString, equals and hashCode.
 */
package com.zenronix.payment.pay.sdk.vo;

import com.zenronix.payment.pay.sdk.PayCenterResponse;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Because callSuper is true, equality and hashing also cover the fields inherited from
 * PayCenterResponse, so two replies with the same contract fields but different base fields are
 * not equal.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class PayCenterSignContractResponse extends PayCenterResponse{

    private static final long serialVersionUID = 1479730741883184438L;
    /**
     * 签约ID
     */
    private String contractId;
    /**
     * 商户号
     */
    private String merchantId;
    /**
     * 目标单号
     */
    private String outOrderId;
    /**
     * 订单ID
     */
    private String orderId;
    /**
     * 本次支付金额
     */
    private String payFee;
    /**
     * 支付单号
     */
    private String payOrderId;
    /**
     * 签约时间
     */
    private String signTime;
    /**
     * 授权状态
     */
    private String contractStatus;
    /**
     * 微信支付订单号
     */
    private String payNotifyTransId;
    /**
     * 支付时间
     */
    private String tradeTime;
    /**
     * 备注
     */
    private String remark;
    /**
     * 订单响应扩展参数
     */
    private String orderRspData;
    /**
     * 响应业务参数
     */
    private String busiRspData;
}
