/*
 * Holds a request for a cashier pay URL: order, merchant, business, amount, notify and redirect
 * URLs, client and region fields, all as strings. Lombok @Data generates accessors, equals,
 * hashCode and toString.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class CombCashierPayUrlReqBo implements Serializable {
    private static final long serialVersionUID = 5051012434577969039L;
    private String orderType;
    private String busiId;
    private String busiCode;
    private String merchantId;
    private String orderAttrValue1;
    private String createOperId;
    private String detailName;
    private String notifyUrl;
    private String outOrderId;
    private String totalFee;
    private String reqWay;
    private String ip;
    private String channelId;
    private String city;
    private String district;
    private String province;
    private String redirectUrl;
}
