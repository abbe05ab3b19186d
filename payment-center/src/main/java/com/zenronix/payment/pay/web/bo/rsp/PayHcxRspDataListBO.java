package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * PayHcxRspDataListBO; its users read no field of it.
 */
public class PayHcxRspDataListBO implements Serializable {

	private static final long serialVersionUID = 2247079120320630218L;


	@Override
	public String toString() {
		return "PayHcxRspDataListBO{}";
	}
}
