package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * PayProWebRefundAbilityReqBo.
 */
public class PayProWebRefundAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 2879642677726410092L;

	private String orderId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		return "PayProWebRefundAbilityReqBo{orderId='" + orderId + "'}";
	}
}
