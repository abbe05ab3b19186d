/*
 * Wraps a single key string as a serializable request.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayProQueryValueFromRedisAbilityReqBo implements Serializable {

	private static final long serialVersionUID = -993787293376836961L;

	/**
	 * Stored exactly as set, with no trimming, null check or format rule applied here.
	 */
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
