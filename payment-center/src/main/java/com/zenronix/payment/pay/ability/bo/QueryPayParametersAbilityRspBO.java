/*
 * Returns payment parameters as a string-to-string map for the caller to look up by key, alongside
 * the fields inherited from BaseRspInfoBO.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.Map;

public class QueryPayParametersAbilityRspBO extends BaseRspInfoBO{
	private static final long serialVersionUID = 5058276078210004678L;

	private Map<String, String> payParameters;

	/**
	 * @return the payParameters
	 */
	public Map<String, String> getPayParameters() {
		return payParameters;
	}

	/**
	 * @param payParameters the payParameters to set
	 */
	public void setPayParameters(Map<String, String> payParameters) {
		// Keeps the caller's map itself, not a copy, so later changes to it show here; null is
		// stored as is.
		this.payParameters = payParameters;
	}

	@Override
	public String toString() {
		return "QueryPayParametersAbilityRspBO [payParameters=" + payParameters + ", toString()="
				+ super.toString() + "]";
	}
}
