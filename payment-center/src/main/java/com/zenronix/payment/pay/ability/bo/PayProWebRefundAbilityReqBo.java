/*
 * Carries a single orderId string as a serializable request bean. It starts null and nothing here
 * checks it.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayProWebRefundAbilityReqBo implements Serializable {

	private static final long serialVersionUID = -2236001402935018380L;

	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		// Prints orderId='null' when unset, the same as for the text null.
		return "PayProWebRefundAbilityReqBo{orderId='" + orderId + "'}";
	}
}
