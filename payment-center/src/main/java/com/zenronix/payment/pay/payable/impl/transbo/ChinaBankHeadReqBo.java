/*
 * Carries the request-time field of a Bank of China request head as a String.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import lombok.Data;

@Data
public class ChinaBankHeadReqBo implements Serializable {
    private static final long serialVersionUID = 7695885783665860215L;
    private String requestTime;
}
