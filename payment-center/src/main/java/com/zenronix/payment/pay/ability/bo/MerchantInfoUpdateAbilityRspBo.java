package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class MerchantInfoUpdateAbilityRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -3741206223901763306L;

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
