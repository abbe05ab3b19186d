/*
 * Response that adds a payment channel's data, such as WeChat appId, nonce, package, signature and
 * order amounts, to the fields of BaseRspInfoBO. Lombok @Data generates the getters, setters,
 * equals, hashCode and toString.
 */
package com.zenronix.payment.pay.controller.vo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.Data;

/**
 * The field package_ has a trailing underscore because package is a Java keyword. Lombok therefore
 * names its accessors getPackage_ and setPackage_.
 */
@Data
public class UniQrCodePayRspVO extends BaseRspInfoBO {

    private static final long serialVersionUID = 658911271749573200L;

    /**
     * 支付渠道标识
     */
    private String channel;
    /**
     * 支付订单号
     */
    private String payOrderId;

    /**
     * 微信appid
     */
    private String appId;
    /**
     * 时间戳
     */
    private String timeStamp;
    /**
     * 随机串
     */
    private String nonceStr;
    /**
     * prepay_id=***
     */
    private String package_;
    /**
     * 签名类型
     */
    private String signType;
    /**
     * 签名
     */
    private String paySign;

    /**
     * 商品描述
     */
    private String body;
    /**
     * 商户订单号
     */
    private String orderId;
    /**
     * 总金额
     */
    private String totalFee;
    /**
     * 商品名称
     */
    private String detailName;
    /**
     * 重定向URL
     */
    private String redirectUrl;
}
