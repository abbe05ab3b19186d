/*
 * Request with merchantId, orderId and txnTime, all as strings; none is validated by this type.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class UnionAcpPayQueryBusiReqBO implements Serializable {
    private static final long serialVersionUID = 2866456750560123389L;
    private String merchantId;
    private String orderId;
    private String txnTime;
}
