/*
 * Lombok's @Data generates getters, setters, equals, hashCode and toString over the three fields,
 * so toString prints the full WeChat reply text.
 */
package com.zenronix.payment.pay.wx.refund.bo;

import java.io.Serializable;

import lombok.Data;

/**
 * 微信退款代理的响应：respCode/respDesc，resultStr 为微信返回的原始报文
 */
@Data
public class PayStandardWxRefundRspBo implements Serializable {

    private static final long serialVersionUID = 2790518236021480375L;

    private String respCode;

    private String respDesc;

    private String resultStr;
}
