/*
 * Request bean carrying a single order id as a Long.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class QueryHcxCorpNameCoreReqBO implements Serializable {

	private static final long serialVersionUID = 2471511357021402641L;

	/**
	 * A boxed Long, so an unset id stays null rather than 0.
	 */
	private Long orderId;

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		// The numeric id is not quoted: orderId 42 prints as
		// "QueryHcxCorpNameCoreReqBO{orderId=42}".
		return "QueryHcxCorpNameCoreReqBO{orderId=" + orderId + "}";
	}
}
