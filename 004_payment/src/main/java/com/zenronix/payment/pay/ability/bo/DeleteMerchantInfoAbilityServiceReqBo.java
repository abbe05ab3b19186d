package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * DeleteMerchantInfoAbilityServiceReqBo.
 */
public class DeleteMerchantInfoAbilityServiceReqBo implements Serializable {

	private static final long serialVersionUID = 1956366401170419780L;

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
