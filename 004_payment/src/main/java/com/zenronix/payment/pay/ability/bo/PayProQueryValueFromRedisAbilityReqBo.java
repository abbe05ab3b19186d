package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * PayProQueryValueFromRedisAbilityReqBo.
 */
public class PayProQueryValueFromRedisAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 1964181313889323473L;

	private String key;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	@Override
	public String toString() {
		return "PayProQueryValueFromRedisAbilityReqBo{key='" + key + "'}";
	}
}
