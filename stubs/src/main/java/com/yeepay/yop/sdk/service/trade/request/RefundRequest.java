/*
 * Stand-in for com.yeepay.yop.sdk.service.trade.request.RefundRequest (Yeepay YOP SDK trade client; Maven Central serves no
 * jar with it): the parameters of a refund (amount in yuan).
 */
package com.yeepay.yop.sdk.service.trade.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class RefundRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String orderId;

    private String parentMerchantNo;

    private String merchantNo;

    private String refundRequestId;

    private String uniqueOrderNo;

    private String refundAmount;

    private String description;

    private String notifyUrl;
}
