/*
 * Declares echo, which takes one String and returns a String.
 */
package com.zenronix.payment.pay.ability.api;

public interface EchoService {

	String echo(String string);
}
