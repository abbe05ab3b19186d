/*
 * Returns the given message unchanged, including null.
 */
package com.zenronix.payment.pay.ability.impl;

import com.zenronix.payment.pay.ability.EchoService;

public class EchoServiceImpl implements EchoService {

    @Override
    public String echo(String msg) {
        return msg;
    }

}
