/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.model.OrderYopSubOrderDetailDTOResult (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): one sub-order of a trade order result.
 */
package com.yeepay.yop.sdk.service.trade.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderYopSubOrderDetailDTOResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;

    private String uniqueOrderNo;
}
