/*
 * Stand-in for com.yeepay.yop.sdk.service.aggpay.request.PrePayRequest (Yeepay YOP SDK aggpay client; Maven Central serves no
 * jar with it): the parameters of an aggregated pre-pay (amount in yuan).
 */
package com.yeepay.yop.sdk.service.aggpay.request;

import java.math.BigDecimal;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrePayRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String token;

    private String parentMerchantNo;

    private String merchantNo;

    private String orderId;

    private String notifyUrl;

    private String redirectUrl;

    private String goodsName;

    private String fundProcessType;

    private String payWay;

    private String channel;

    private String scene;

    private String userIp;

    private BigDecimal orderAmount;
}
