package com.zenronix.payment.pay.sdk.example;

import com.zenronix.payment.pay.sdk.DefaultPayCenterClientBack;
import com.zenronix.payment.pay.sdk.vo.PayCenterQryOrderStatusRequest;
import com.zenronix.payment.pay.sdk.vo.PayCenterQryOrderStatusResponse;

/**
 * Builds an encrypted order-status query. Arguments: busiCode (the business system's code), its RSA
 * public key, its sign key, the order's oriOrderId. Prints "busiCode,content".
 */
public class BuildRequestExample {

    public static void main(String[] args) {
        DefaultPayCenterClientBack client = new DefaultPayCenterClientBack("http://127.0.0.1:8080", args[0], args[1], args[2]);
        PayCenterQryOrderStatusRequest request = new PayCenterQryOrderStatusRequest();
        request.setBusiCode(args[0]);
        request.setOriOrderId(args[3]);
        request.setRealQueryFlag("0");
        System.out.println(client.execute(request, PayCenterQryOrderStatusResponse.class).getRespDesc());
    }
}
