/*
 * Request pairing an orderId with a payOrderId, both strings and both nullable.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PollingPayStateBusiReqBo implements Serializable {
    private static final long serialVersionUID = 3584451043981292979L;
    private String orderId;
    private String payOrderId;
}
