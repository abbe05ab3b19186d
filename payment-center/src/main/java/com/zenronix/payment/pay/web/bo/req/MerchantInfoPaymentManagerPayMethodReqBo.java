/*
 * Carries one payMethod String, passed through its getter and setter unchanged, and the class has
 * no other state. toString shows payMethod='null' when it is unset.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class MerchantInfoPaymentManagerPayMethodReqBo implements Serializable {

	private static final long serialVersionUID = 1102503031969709180L;

	private String payMethod;

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	@Override
	public String toString() {
		return "MerchantInfoPaymentManagerPayMethodReqBo{payMethod='" + payMethod + "'}";
	}
}
