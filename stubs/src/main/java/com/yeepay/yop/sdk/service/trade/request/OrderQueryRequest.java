/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.request.OrderQueryRequest (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the parameters of an order query.
 */
package com.yeepay.yop.sdk.service.trade.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderQueryRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String parentMerchantNo;

    private String merchantNo;

    private String orderId;
}
