package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * MerchantInfoUpdateAbilityRspBo.
 */
public class MerchantInfoUpdateAbilityRspBo implements Serializable {

	private static final long serialVersionUID = -2588872097192226844L;

	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		return "MerchantInfoUpdateAbilityRspBo{merchantId='" + merchantId + "'}";
	}
}
