/*
 * Serializable request carrying a single pay method string; the getter and setter store it
 * unchanged, and toString prints it in quotes.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class UpdateMerchantInfoAbilityPayMethodReqBo implements Serializable {

	private static final long serialVersionUID = -1427026057024432148L;

	private String payMethod;

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	@Override
	public String toString() {
		return "UpdateMerchantInfoAbilityPayMethodReqBo{payMethod='" + payMethod + "'}";
	}
}
