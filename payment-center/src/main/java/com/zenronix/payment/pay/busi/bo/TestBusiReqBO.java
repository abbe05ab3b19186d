/*
 * Fieldless serializable request; all instances compare equal under Lombok's equals.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class TestBusiReqBO implements Serializable {
    private static final long serialVersionUID = 376942495334128594L;
}
