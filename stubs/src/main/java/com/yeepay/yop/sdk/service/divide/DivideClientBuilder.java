/*
 * Stand-in for com.yeepay.yop.sdk.service.divide.DivideClientBuilder (Yeepay YOP SDK divide client; Maven Central serves no
 * jar with it): builds a DivideClient that sends each call over HTTP to the
 * YOP server that the setting yop.server.root names (com.zenronix.stubs.YopHttp) and reads the "result"
 * of its JSON answer.
 */
package com.yeepay.yop.sdk.service.divide;

import com.yeepay.yop.sdk.service.divide.model.ApplyYopOrderDivideResDTOResult;
import com.yeepay.yop.sdk.service.divide.request.ApplyRequest;
import com.yeepay.yop.sdk.service.divide.response.ApplyResponse;

import com.zenronix.stubs.YopHttp;

public class DivideClientBuilder {

    public static DivideClientBuilder builder() {
        return new DivideClientBuilder();
    }

    public DivideClient build() {
        return new DivideClient() {

            @Override
            public ApplyResponse apply(ApplyRequest request) {
                ApplyResponse response = new ApplyResponse();
                response.setResult(YopHttp.call("POST", "/rest/v1.0/divide/apply", request, ApplyYopOrderDivideResDTOResult.class));
                return response;
            }
        };
    }
}
