package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * PayHcxRspDataListBO; its users read no field of it.
 */
public class PayHcxRspDataListBO implements Serializable {

	private static final long serialVersionUID = 4232707442701643158L;


	@Override
	public String toString() {
		return "PayHcxRspDataListBO{}";
	}
}
