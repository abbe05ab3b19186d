/*
 * Holds one merchant id as a String. IcbcMemberQryServiceReqBO and PayProDealMemberReqBO hold
 * merchant ids as Long, so moving an id between these requests needs an explicit conversion.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class DeleteMerchantInfoAbilityServiceReqBo implements Serializable {

	private static final long serialVersionUID = -4568187683690740484L;

	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		return "DeleteMerchantInfoAbilityServiceReqBo{merchantId='" + merchantId + "'}";
	}
}
