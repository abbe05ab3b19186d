package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * UpdateMerchantInfoAbilityPayMethodReqBo.
 */
public class UpdateMerchantInfoAbilityPayMethodReqBo implements Serializable {

	private static final long serialVersionUID = -4414608516296428960L;

	private String payMethod;

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	@Override
	public String toString() {
		return "UpdateMerchantInfoAbilityPayMethodReqBo{payMethod='" + payMethod + "'}";
	}
}
