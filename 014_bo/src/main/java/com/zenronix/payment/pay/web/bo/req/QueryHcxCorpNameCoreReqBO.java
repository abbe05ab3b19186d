package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * QueryHcxCorpNameCoreReqBO.
 */
public class QueryHcxCorpNameCoreReqBO implements Serializable {

	private static final long serialVersionUID = -996793708679200228L;

	private Long orderId;

	public Long getOrderId() {
		return orderId;
	}

	public void setOrderId(Long orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		return "QueryHcxCorpNameCoreReqBO{orderId=" + orderId + "}";
	}
}
