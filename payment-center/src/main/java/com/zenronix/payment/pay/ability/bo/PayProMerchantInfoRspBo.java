package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class PayProMerchantInfoRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -1876702091839091202L;

	private Long merchantId;

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		return "PayProMerchantInfoRspBo{merchantId=" + merchantId + "}, super=" + super.toString();
	}
}
