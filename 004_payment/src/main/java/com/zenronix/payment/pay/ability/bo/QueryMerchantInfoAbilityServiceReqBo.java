package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * QueryMerchantInfoAbilityServiceReqBo.
 */
public class QueryMerchantInfoAbilityServiceReqBo implements Serializable {

	private static final long serialVersionUID = 1162429124229044280L;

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
