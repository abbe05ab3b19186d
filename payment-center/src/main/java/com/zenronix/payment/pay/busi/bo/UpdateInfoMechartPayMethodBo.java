/*
 * Serializable holder for a single payMethod string, with Lombok accessors and equality.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class UpdateInfoMechartPayMethodBo implements Serializable {
    private static final long serialVersionUID = 7702507649907145868L;
    private String payMethod;
}
