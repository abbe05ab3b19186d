/*
 * Request bean pairing a merchant id with an order id, both nullable Strings stored as passed in.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class QueryMerchantAndPurchaserReqBO implements Serializable {

	private static final long serialVersionUID = 1770126946117001293L;

	private String merchantId;
	/**
	 * This is a String, whereas QueryHcxCorpNameCoreReqBO keeps its orderId as a Long, so moving a
	 * value between the two needs parsing or formatting.
	 */
	private String orderId;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	@Override
	public String toString() {
		return "QueryMerchantAndPurchaserReqBO{merchantId='" + merchantId + "', orderId='" + orderId + "'}";
	}
}
