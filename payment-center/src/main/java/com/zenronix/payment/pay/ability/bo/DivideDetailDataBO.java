/*
 * Pairs a String merchant id with a boxed Long amount and prints both in toString.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Data object: the fields its users read and write.
 */
public class DivideDetailDataBO implements Serializable {

	private static final long serialVersionUID = -2541493580439715631L;

	private String merchantId;
	/**
	 * Because the amount is boxed it may be null, and a caller that unboxes a null amount into a
	 * long gets a NullPointerException.
	 */
	private Long amount;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public Long getAmount() {
		return amount;
	}

	public void setAmount(Long amount) {
		this.amount = amount;
	}

	@Override
	public String toString() {
		return "DivideDetailDataBO{merchantId='" + merchantId + "', amount=" + amount + "}";
	}
}
