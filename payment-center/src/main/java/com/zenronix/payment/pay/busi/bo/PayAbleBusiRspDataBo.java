/*
 * Serializable result of a business handler, with fields grouped by payment channel and accessors
 * generated by Lombok @Data. A caller sets the group that matches its channel, and any field it
 * does not set stays null.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Map;

import lombok.Data;

/**
 * 业务处理类执行结果的返回对象
 */
@Data
public class PayAbleBusiRspDataBo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles, and changing
     * it breaks deserialization of data written earlier.
     */
    private static final long serialVersionUID = 5325665323376219340L;
    //************************以下为微信APP支付方式返回数据***********************//
    private String appId;
    private String timeStamp;
    private String nonceStr;
    private String packageBody;
    private String signType;
    private String paySign;

    //************************以下为翼支付返回数据***********************//
    private Map<String, String> bestPayJson;

    //************************以下为平安支付返回数据***********************//
    private String postData;
    private String postUrl;
    private String partnerId;
    private String prepayId;

    //*********************以下为支付宝返回数据*********************//
    private String orderInfoStr;

    //**********************以下为银联返回数据**********************//
    private String tradeNo;//银联交易号
    private String yeePayUrl;//易宝支付地址
}
