/*
 * Paged request holding one order id, with its page settings inherited from ReqPage.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class RefundOrderDetailQryReqBO extends ReqPage {

	private static final long serialVersionUID = -998700060465411047L;

	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		// Prints the quoted orderId, then ", super=" and ReqPage's text.
		return "RefundOrderDetailQryReqBO{orderId='" + orderId + "'}, super=" + super.toString();
	}
}
