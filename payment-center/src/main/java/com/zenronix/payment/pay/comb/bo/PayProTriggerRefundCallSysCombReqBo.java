/*
 * Request carrying only an order id, as a string; Lombok @Data adds accessors.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProTriggerRefundCallSysCombReqBo implements Serializable {
    private static final long serialVersionUID = 1703339877960226469L;
    private String orderId;
}
