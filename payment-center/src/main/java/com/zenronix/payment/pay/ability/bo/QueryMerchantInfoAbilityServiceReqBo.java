/*
 * Serializable request holding one merchant id with a plain getter and setter and no checks;
 * toString prints the id in quotes inside the class name, so a null id shows as 'null'.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class QueryMerchantInfoAbilityServiceReqBo implements Serializable {

	private static final long serialVersionUID = 3731684018655356694L;

	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		return "QueryMerchantInfoAbilityServiceReqBo{merchantId='" + merchantId + "'}";
	}
}
