/*
 * Serializable holder for one-code payment data, sharing most fields with the WeChat response; it
 * adds body and has no jumpUrl, with Lombok @Data supplying its accessors.
 */
package com.zenronix.payment.pay.comb.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class PayProOneCodePayCombDataBo implements Serializable {

    private static final long serialVersionUID = 5853337811787246593L;

    private String channel;
    private String payOrderId;
    private String appId;
    private String timeStamp;
    private String nonceStr;
    /**
     * Named package_ because package is reserved in Java.
     */
    private String package_;
    private String signType;
    private String paySign;
    private String body;
    private String orderId;
    private String totalFee;
    private String detailName;
    private String redirectUrl;
}
