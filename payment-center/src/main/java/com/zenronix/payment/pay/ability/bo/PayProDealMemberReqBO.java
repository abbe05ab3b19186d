/*
 * Carries a boxed Long merchant id and a boxed Integer operation type, so either can be null. This
 * class does not restrict operType to any particular set of values.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * ICBC member sign-up request: merchant and operation (1 add, 2 remove).
 */
public class PayProDealMemberReqBO implements Serializable {

	private static final long serialVersionUID = 603926307260278756L;

	private Long merchantId;
	private Integer operType;

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Integer getOperType() {
		return operType;
	}

	public void setOperType(Integer operType) {
		this.operType = operType;
	}

	@Override
	public String toString() {
		return "PayProDealMemberReqBO{merchantId=" + merchantId + ", operType=" + operType + "}";
	}
}
