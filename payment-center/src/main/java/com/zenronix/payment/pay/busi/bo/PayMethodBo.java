/*
 * Serializable holder for one pay method string.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class PayMethodBo implements Serializable {
    private static final long serialVersionUID = 245384830084335782L;
    private String payMethod;
}
