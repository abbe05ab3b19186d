package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * QueryQuotaInfoReqBO.
 */
public class QueryQuotaInfoReqBO implements Serializable {

	private static final long serialVersionUID = -1073440137437668640L;

	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		return "QueryQuotaInfoReqBO{orderId='" + orderId + "'}";
	}
}
