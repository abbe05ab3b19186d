/*
 * Declares a single no-argument call that returns the user name as a String.
 */
package com.zenronix.payment.pay.atom;

public interface UserService {
    String getUserName();
}
