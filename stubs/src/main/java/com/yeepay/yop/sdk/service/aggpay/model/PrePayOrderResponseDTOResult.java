/*
 * Stand-in for com.yeepay.yop.sdk.service.aggpay.model.PrePayOrderResponseDTOResult (Yeepay YOP SDK aggpay client; Maven Central serves no
 * jar with it): the result of a pre-pay (prePayTn: the QR code content).
 */
package com.yeepay.yop.sdk.service.aggpay.model;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrePayOrderResponseDTOResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private String code;

    private String prePayTn;
}
