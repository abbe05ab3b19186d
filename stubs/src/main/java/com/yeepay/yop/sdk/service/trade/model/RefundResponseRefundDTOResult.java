/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.model.RefundResponseRefundDTOResult (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the result of a refund.
 */
package com.yeepay.yop.sdk.service.trade.model;

import java.util.Date;

import java.io.Serializable;

import lombok.Data;

@Data
public class RefundResponseRefundDTOResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String message;

    private String status;

    private String uniqueRefundNo;

    private Date refundRequestDate;
}
