package com.zenronix.payment;

import java.util.Properties;

import stubs.gateway.PaymentGatewayStandIn;

/** Starts the payment-gateway stand-in (stubs) once per test run, on the port the settings point the payment center at, with the README's start arguments. */
public final class GatewayStandInSupport {

    private static PaymentGatewayStandIn standIn;

    private GatewayStandInSupport() {
    }

    public static synchronized PaymentGatewayStandIn standIn() throws Exception {
        if (standIn == null) {
            Properties readmeArguments = new Properties();
            readmeArguments.setProperty("wx.key", "MERCHANT_KEY");
            standIn = new PaymentGatewayStandIn(Integer.getInteger("gateway.port", PaymentGatewayStandIn.DEFAULT_PORT), readmeArguments).start();
        }
        return standIn;
    }
}
