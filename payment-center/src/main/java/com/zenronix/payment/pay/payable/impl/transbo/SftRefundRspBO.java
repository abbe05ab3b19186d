/*
 * Declares no fields of its own beyond its serialVersionUID.
 */
package com.zenronix.payment.pay.payable.impl.transbo;

import java.io.Serializable;

import lombok.Data;

@Data
public class SftRefundRspBO implements Serializable {
    private static final long serialVersionUID = 1526754517498835072L;
}
