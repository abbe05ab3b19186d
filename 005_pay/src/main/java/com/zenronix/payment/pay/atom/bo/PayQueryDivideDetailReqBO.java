package com.zenronix.payment.pay.atom.bo;

import java.io.Serializable;

/**
 * PayQueryDivideDetailReqBO.
 */
public class PayQueryDivideDetailReqBO implements Serializable {

	private static final long serialVersionUID = 4158827437518462321L;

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
