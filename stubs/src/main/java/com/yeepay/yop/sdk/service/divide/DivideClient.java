/*
 * Stand-in for com.yeepay.yop.sdk.service.divide.DivideClient (Yeepay YOP SDK divide client; Maven Central serves no
 * jar with it): the calls the payment center makes.
 */
package com.yeepay.yop.sdk.service.divide;

import com.yeepay.yop.sdk.service.divide.request.ApplyRequest;
import com.yeepay.yop.sdk.service.divide.response.ApplyResponse;

public interface DivideClient {

    ApplyResponse apply(ApplyRequest request);
}
