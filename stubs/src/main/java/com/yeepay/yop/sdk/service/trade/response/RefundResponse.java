/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.response.RefundResponse (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the answer to a refund.
 */
package com.yeepay.yop.sdk.service.trade.response;

import com.yeepay.yop.sdk.service.trade.model.RefundResponseRefundDTOResult;

import java.io.Serializable;

import lombok.Data;

@Data
public class RefundResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private RefundResponseRefundDTOResult result;
}
