/*
 * Request bean carrying one order id as a String.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class QueryQuotaInfoReqBO implements Serializable {

	private static final long serialVersionUID = -3584030935492188618L;

	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		// A null orderId prints as orderId='null', not as an empty value.
		return "QueryQuotaInfoReqBO{orderId='" + orderId + "'}";
	}
}
