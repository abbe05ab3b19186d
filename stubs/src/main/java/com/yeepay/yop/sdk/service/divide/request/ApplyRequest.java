/*
 * Stand-in for com.yeepay.yop.sdk.service.divide.request.ApplyRequest (Yeepay YOP SDK divide client; Maven Central serves no
 * jar with it): the parameters of a divide (split settlement) request; divideDetail is JSON.
 */
package com.yeepay.yop.sdk.service.divide.request;

import java.io.Serializable;

import lombok.Data;

@Data
public class ApplyRequest implements Serializable {

    private static final long serialVersionUID = 1L;

    private String parentMerchantNo;

    private String merchantNo;

    private String orderId;

    private String uniqueOrderNo;

    private String divideRequestId;

    private String divideDetail;
}
