/*
 * Request carrying one orderId string, nullable and unchecked by this type.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayProRevertOrderBusiServiceReqBo implements Serializable {
    private static final long serialVersionUID = 5689104749878199178L;
    private String orderId;
}
