/*
 * Wraps one Long merchant id as its only input. The id is boxed, so it can be null, and toString
 * prints it unquoted, for example merchantId=42.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class IcbcMemberQryServiceReqBO implements Serializable {

	private static final long serialVersionUID = -1929463108516906308L;

	private Long merchantId;

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		return "IcbcMemberQryServiceReqBO{merchantId=" + merchantId + "}";
	}
}
