package com.zenronix.payment.pay.sdk;

/**
 * Raised by the SDK when a request cannot be built or encrypted.
 */
public class PayCenterSdkException extends RuntimeException {

    private static final long serialVersionUID = -6427934081523715402L;

    public PayCenterSdkException(String message) {
        super(message);
    }

    public PayCenterSdkException(String message, Throwable cause) {
        super(message, cause);
    }
}
