/*
 * Stand-in for com.yeepay.yop.sdk.service.aggpay.AggpayClientBuilder (Yeepay YOP SDK aggpay client; Maven Central serves no
 * jar with it): builds a AggpayClient that sends each call over HTTP to the
 * YOP server that the setting yop.server.root names (com.zenronix.stubs.YopHttp) and reads the "result"
 * of its JSON answer.
 */
package com.yeepay.yop.sdk.service.aggpay;

import com.yeepay.yop.sdk.service.aggpay.model.PrePayOrderResponseDTOResult;
import com.yeepay.yop.sdk.service.aggpay.request.PrePayRequest;
import com.yeepay.yop.sdk.service.aggpay.response.PrePayResponse;

import com.zenronix.stubs.YopHttp;

public class AggpayClientBuilder {

    public static AggpayClientBuilder builder() {
        return new AggpayClientBuilder();
    }

    public AggpayClient build() {
        return new AggpayClient() {

            @Override
            public PrePayResponse prePay(PrePayRequest request) {
                PrePayResponse response = new PrePayResponse();
                response.setResult(YopHttp.call("POST", "/rest/v1.0/aggpay/pre-pay", request, PrePayOrderResponseDTOResult.class));
                return response;
            }
        };
    }
}
