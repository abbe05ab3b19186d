/*
 * Carries an order id, a fee and a code as Strings, plus a StringBuffer path, all stored exactly
 * as set.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayProOneCodeDealWxAbilityReqBo implements Serializable {

	private static final long serialVersionUID = -2301952978102387416L;

	private String orderId;
	/**
	 * No numeric format or unit is enforced on totalFee here.
	 */
	private String totalFee;
	private String code;
	/**
	 * StringBuffer is mutable and the reference is kept as given, so appending to the caller's
	 * buffer later changes what getBasePath returns and what toString prints.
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

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public StringBuffer getBasePath() {
		return basePath;
	}

	public void setBasePath(StringBuffer basePath) {
		this.basePath = basePath;
	}

	@Override
	public String toString() {
		return "PayProOneCodeDealWxAbilityReqBo{orderId='" + orderId + "', totalFee='" + totalFee + "', code='" + code + "', basePath=" + basePath + "}";
	}
}
