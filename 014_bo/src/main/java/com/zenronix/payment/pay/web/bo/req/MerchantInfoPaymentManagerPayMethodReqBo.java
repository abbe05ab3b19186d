package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * MerchantInfoPaymentManagerPayMethodReqBo.
 */
public class MerchantInfoPaymentManagerPayMethodReqBo implements Serializable {

	private static final long serialVersionUID = -494596363662129460L;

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
