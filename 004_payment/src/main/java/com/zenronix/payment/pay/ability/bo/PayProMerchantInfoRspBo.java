package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * PayProMerchantInfoRspBo.
 */
public class PayProMerchantInfoRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -2854952657249624961L;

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
