package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * RefundOrderDetailQryReqBO.
 */
public class RefundOrderDetailQryReqBO extends ReqPage {

	private static final long serialVersionUID = -125555740733683824L;

	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		return "RefundOrderDetailQryReqBO{orderId='" + orderId + "'}, super=" + super.toString();
	}
}
