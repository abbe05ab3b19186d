package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request to look up pay parameters. merchantId, orderId and payMethod are Strings left null until
 * set, and none of them is checked here.
 */
public class QueryPayParametersAbilityReqBO implements Serializable{
	private static final long serialVersionUID = 5645422541790229016L;
	/**
	 * 	商户ID
	 */
	private String merchantId;
	/**
	 * 	订单ID
	 */
	private String orderId;
	/**
	 * 	支付方式
	 */
	private String payMethod;
	/**
	 * @return the merchantId
	 */
	public String getMerchantId() {
		return merchantId;
	}
	/**
	 * @return the orderId
	 */
	public String getOrderId() {
		return orderId;
	}
	/**
	 * @return the payMethod
	 */
	public String getPayMethod() {
		return payMethod;
	}
	/**
	 * @param merchantId the merchantId to set
	 */
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	/**
	 * @param orderId the orderId to set
	 */
	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}
	/**
	 * @param payMethod the payMethod to set
	 */
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	@Override
	public String toString() {
		// The superclass is Object, so the appended toString() gives the class name and identity
		// hash, not field data.
		return "QueryPayParametersAbilityReqBO [merchantId=" + merchantId
				+ ", orderId=" + orderId + ", payMethod=" + payMethod
				+ ", toString()=" + super.toString() + "]";
	}
}
