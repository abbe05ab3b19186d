package com.zenronix.payment.pay.sdk;

/**
 * The business system's side of the payment center's encrypted API.
 */
public interface PayCenterClient {

    <T extends PayCenterResponse> T execute(PayCenterRequest<T> request, Class<T> targetClass);
}
