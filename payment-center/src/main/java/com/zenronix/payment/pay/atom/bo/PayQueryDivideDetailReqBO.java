/*
 * Serializable request carrying an order id and a merchant id, both as strings; both start null,
 * and toString quotes each value, so a null prints as 'null' inside quotes.
 */
package com.zenronix.payment.pay.atom.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayQueryDivideDetailReqBO implements Serializable {

	private static final long serialVersionUID = -3614546114635737348L;

	private String orderId;
	private String merchantId;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		return "PayQueryDivideDetailReqBO{orderId='" + orderId + "', merchantId='" + merchantId + "'}";
	}
}
