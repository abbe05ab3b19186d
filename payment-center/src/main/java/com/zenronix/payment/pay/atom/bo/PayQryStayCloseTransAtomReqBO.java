/*
 * Serializable request carrying an external order id as text and an internal order id as a Long;
 * both start null, and toString prints them as they are, null included.
 */
package com.zenronix.payment.pay.atom.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayQryStayCloseTransAtomReqBO implements Serializable {

	private static final long serialVersionUID = 4491489077932118619L;

	private String outOrderId;
	private Long orderId;

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		return "PayQryStayCloseTransAtomReqBO{outOrderId='" + outOrderId + "', orderId=" + orderId + "}";
	}
}
