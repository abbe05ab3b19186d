/*
 * Single-method contract taking a service interface name, with no Feign binding.
 */
package com.zenronix.payment.pay.ability;

public interface EchoService {
    String echo(String serviceInterfaceName);
}
