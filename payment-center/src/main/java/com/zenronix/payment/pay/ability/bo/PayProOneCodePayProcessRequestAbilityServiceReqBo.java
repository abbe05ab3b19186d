/*
 * Carries an order id, a fee, a user agent string and a base path between callers. It has plain
 * getters and setters, no validation, and a toString that prints all four fields.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayProOneCodePayProcessRequestAbilityServiceReqBo implements Serializable {

	private static final long serialVersionUID = 4390574474017936529L;

	private String orderId;
	private String totalFee;
	private String userAgent;
	/**
	 * Held by reference: the setter keeps the caller's buffer and the getter hands back that same
	 * buffer, so appending to it later changes this object.
	 */
	private StringBuffer basePath;

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	public StringBuffer getBasePath() {
		return basePath;
	}

	public void setBasePath(StringBuffer basePath) {
		this.basePath = basePath;
	}

	@Override
	public String toString() {
		return "PayProOneCodePayProcessRequestAbilityServiceReqBo{orderId='" + orderId + "', totalFee='" + totalFee + "', userAgent='" + userAgent + "', basePath=" + basePath + "}";
	}
}
