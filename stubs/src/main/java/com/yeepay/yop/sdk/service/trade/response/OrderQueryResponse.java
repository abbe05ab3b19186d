/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.response.OrderQueryResponse (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the answer to an order query.
 */
package com.yeepay.yop.sdk.service.trade.response;

import com.yeepay.yop.sdk.service.trade.model.OrderQueryYopQueryOrderResDTOResult;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderQueryResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private OrderQueryYopQueryOrderResDTOResult result;
}
