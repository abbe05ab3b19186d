/*
 * Serializable response with no fields; it is not a BaseRspInfoBO, so it has no result code.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

import lombok.Data;

@Data
public class InfoMechartSimpleRspBO implements Serializable {
    private static final long serialVersionUID = 4846834630304331685L;
}
