/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.request.OrderRequest (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the parameters of a trade order (amount in yuan).
 */
package com.yeepay.yop.sdk.service.trade.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String parentMerchantNo;

    private String merchantNo;

    private String orderId;

    private String orderAmount;

    private String goodsName;

    private String notifyUrl;

    private String redirectUrl;

    private String fundProcessType;

    private String subOrderDetail;
}
