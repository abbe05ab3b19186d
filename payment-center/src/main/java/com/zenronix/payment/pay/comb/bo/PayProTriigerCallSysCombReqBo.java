/*
 * Request carrying a business code, an external order id and an order id, all as strings.
 */
package com.zenronix.payment.pay.comb.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProTriigerCallSysCombReqBo implements Serializable {
    private static final long serialVersionUID = 4326550608043924669L;
    private String busiCode;
    private String outOrderId;
    private String orderId;
}
