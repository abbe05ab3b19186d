/*
 * Serializable wrapper around a String-to-String parameter map.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.Map;

/**
 * Request object: the fields its users read and write.
 */
public class AliPayNotifyAbilityReqBo implements Serializable {

	private static final long serialVersionUID = 1347183057550476197L;

	private Map<String,String> params;

	public Map<String,String> getParams() {
		return params;
	}

	public void setParams(Map<String,String> params) {
		// Stores the caller's map reference itself, so later changes to that map show through
		// getParams.
		this.params = params;
	}

	@Override
	public String toString() {
		// A null map prints as params=null; otherwise the map's own toString lists its entries.
		return "AliPayNotifyAbilityReqBo{params=" + params + "}";
	}
}
