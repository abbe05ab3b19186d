package com.zenronix.payment.pay.sdk;

/**
 * A request to the payment center; T is the response it gets.
 */
public interface PayCenterRequest<T extends PayCenterResponse> {
}
