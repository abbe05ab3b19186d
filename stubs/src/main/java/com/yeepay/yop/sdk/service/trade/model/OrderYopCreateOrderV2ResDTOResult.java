/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.model.OrderYopCreateOrderV2ResDTOResult (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the result of a trade order.
 */
package com.yeepay.yop.sdk.service.trade.model;

import java.util.List;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderYopCreateOrderV2ResDTOResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String message;

    private String token;

    private List<OrderYopSubOrderDetailDTOResult> subOrderInfoList;
}
