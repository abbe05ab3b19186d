package com.zenronix.payment.pay.web.bo;

import java.io.Serializable;

/**
 * DemoEsBO; its users read no field of it.
 */
public class DemoEsBO implements Serializable {

	private static final long serialVersionUID = -3265849235008762343L;


	@Override
	public String toString() {
		return "DemoEsBO{}";
	}
}
