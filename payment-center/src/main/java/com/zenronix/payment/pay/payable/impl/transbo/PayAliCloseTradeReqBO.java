/*
 * Holds the pay order number for a close-trade request; Lombok's @Data generates getters, setters,
 * equals, hashCode and toString.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayAliCloseTradeReqBO implements Serializable {

    /**
     * Fixed serialization version, so changing fields doesn't change it.
     */
    private static final long serialVersionUID = -7055155022485869817L;

    /**  支付单号  */
    private String payOrderId;

}
