package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * PayOrderDetailInfoQryWebReqBo.
 */
public class PayOrderDetailInfoQryWebReqBo implements Serializable {

	private static final long serialVersionUID = 1610052308820877080L;

	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		return "PayOrderDetailInfoQryWebReqBo{orderId='" + orderId + "'}";
	}
}
