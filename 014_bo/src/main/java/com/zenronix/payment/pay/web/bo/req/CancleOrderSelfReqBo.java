package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * CancleOrderSelfReqBo.
 */
public class CancleOrderSelfReqBo implements Serializable {

	private static final long serialVersionUID = -1639673810193562653L;

	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		return "CancleOrderSelfReqBo{orderId='" + orderId + "'}";
	}
}
