package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * IcbcMemberQryServiceReqBO.
 */
public class IcbcMemberQryServiceReqBO implements Serializable {

	private static final long serialVersionUID = -26000512222566262L;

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
