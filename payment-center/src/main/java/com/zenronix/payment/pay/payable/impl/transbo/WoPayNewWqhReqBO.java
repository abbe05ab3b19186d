/*
 * Carries the fields of one Wqh payment request: merchant and order identity, a Long amount, two
 * callback addresses, and signature type and data; dates and times are held as plain strings.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString across all seventeen fields, so
 * any field added here joins them automatically.
 */
@Data
public class WoPayNewWqhReqBO {
    /**
     * 网企惠接口版本号
     */
    private String interfaceVersion;

    /**
     * 网企惠支付交易类型
     */
    private String tranType;

    /**
     * 支付商户号
     */
    private String merNo;

    /**
     * 商品名称
     */
    private String goodsName;

    /**
     * 商户提交订单日期时间
     */
    private String orderDate;

    /**
     * 商户订单号
     */
    private String orderNo;

    /**
     * 支付金额
     */
    private Long amount;

    /**
     * 请求消息中文字符采用的字符集
     */
    private String charSet;

    /**
     * 交易模式
     */
    private String tradeMode;

    /**
     * 交易请求时间
     */
    private String reqTime;

    /**
     * 页面返回的数据格式
     */
    private String respMode;

    /**
     * 页面返回的数据地址
     */
    private String callbackUrl;

    /**
     * 后台返回的数据地址
     */
    private String serverCallUrl;

    /**
     * 数字签名类型
     */
    private String signType;

    /**
     * 签名数据
     */
    private String signMsg;

    /**
     * 付款人ID
     */
    private String merUserId;

    /**
     * 订单失效日期时间
     */
    private String expireTime;

}
