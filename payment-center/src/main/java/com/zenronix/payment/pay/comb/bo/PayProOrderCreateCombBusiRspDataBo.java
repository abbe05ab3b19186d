/*
 * Carries the data a caller needs to start payment after an order is created, with each commented
 * section grouping the fields of one channel. The fields cover a QR code route, an
 * official-account redirect, HTML and order body strings, and the JSAPI or mini-program signing
 * fields (appId, timeStamp, nonceStr, packageBody, signType, paySign). They also cover a string
 * map, a redirect URL for aggregated codes, and a post address and data. Lombok @Data generates
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;
import java.util.Map;
import lombok.Data;

/**
 * tp交易流水 验证支付宝、微信跳转参数
 *
 */
@Data
public class PayProOrderCreateCombBusiRspDataBo implements Serializable {
    /**
     * Keeping this value fixed keeps serialized instances readable after field changes that
     * serialization treats as compatible.
     */
    private static final long serialVersionUID = -480477536885876251L;
    /***************************************微信二维码支付*****************************************/

    /**
     * 二维码路由地址
     */
    private String qrCodeUrl;

    /***************************************微信公众号支付**************************************/
    /**
     * 微信公众号跳转地址
     */
    private String webUrl;
    /*************************************微信JSAPI调微信支付,微信小程序**************************************/
    /**
     * 用于生成二维码跳转地址
     */
    private String htmlBody;
    /**
     * 报文主体信息
     */
    private String orderInfoStr;

    /**
     * 微信支付业务开始结果码
     */
    private String payResultCode;

    /**
     * 支付业务开始结果消息
     */
    private String payResultMsg;

    /*----------------------------------------------------------------*/
    /**
     * 公众号ID
     */
    private String appId;

    /**
     * 时间戳
     */
    private String timeStamp;

    /**
     * 随机字符串
     */
    private String nonceStr;

    /**
     * 报文主体
     */
    private String packageBody;

    /**
     * 加密方式
     */
    private String signType;

    /**
     * 签名
     */
    private String paySign;

    /*************************************最优付支付（支付宝/微信/百度）*******************************************/
    private Map<String,String> bestPayJson;

    /*****************************************聚合码支付（支付宝）***************************************************/
    private String redirectUrl;

    /**************************************招行一网通支付*******************************************************/
    /*
     * 招行支付响应地址
     */
    private String oneCodeUrl;

    /*
     * 招行支付响应数据
     */
    private String postData;

    /**
     * Has no doc comment and sits with oneCodeUrl and postData in the final channel section; it is
     * read through the generated getPostUrl.
     */
    private String postUrl;
}
