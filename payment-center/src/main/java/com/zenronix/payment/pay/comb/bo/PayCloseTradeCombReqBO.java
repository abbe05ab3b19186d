/*
 * Request to close a trade, carrying only the order id as a Long; Lombok @Data adds accessors.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayCloseTradeCombReqBO implements Serializable {
    private static final long serialVersionUID = 4953948162649574895L;
    private Long orderId;
}
