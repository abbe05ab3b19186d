/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.response.OrderResponse (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the answer to a trade order.
 */
package com.yeepay.yop.sdk.service.trade.response;

import com.yeepay.yop.sdk.service.trade.model.OrderYopCreateOrderV2ResDTOResult;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private OrderYopCreateOrderV2ResDTOResult result;
}
