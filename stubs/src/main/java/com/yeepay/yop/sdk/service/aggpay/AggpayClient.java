/*
 * Stand-in for com.yeepay.yop.sdk.service.aggpay.AggpayClient (Yeepay YOP SDK aggpay client; Maven Central serves no
 * jar with it): the calls the payment center makes.
 */
package com.yeepay.yop.sdk.service.aggpay;

import com.yeepay.yop.sdk.service.aggpay.request.PrePayRequest;
import com.yeepay.yop.sdk.service.aggpay.response.PrePayResponse;

public interface AggpayClient {

    PrePayResponse prePay(PrePayRequest request);
}
