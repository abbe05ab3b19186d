/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.model.OrderQueryYopQueryOrderResDTOResult (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the result of an order query.
 */
package com.yeepay.yop.sdk.service.trade.model;

import java.math.BigDecimal;

import java.io.Serializable;

import lombok.Data;

@Data
public class OrderQueryYopQueryOrderResDTOResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String status;

    private String paySuccessDate;

    private String uniqueOrderNo;

    private BigDecimal realPayAmount;
}
