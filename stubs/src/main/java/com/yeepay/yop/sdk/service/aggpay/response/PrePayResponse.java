/*
 * Stand-in for com.yeepay.yop.sdk.service.aggpay.response.PrePayResponse (Yeepay YOP SDK aggpay client; Maven Central serves no
 * jar with it): the answer to a pre-pay.
 */
package com.yeepay.yop.sdk.service.aggpay.response;

import com.yeepay.yop.sdk.service.aggpay.model.PrePayOrderResponseDTOResult;

import java.io.Serializable;

import lombok.Data;

@Data
public class PrePayResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    private PrePayOrderResponseDTOResult result;
}
