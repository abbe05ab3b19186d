/*
 * Serializable request holding one attribute as a code and value pair of strings. The accessors
 * keep both unchanged and do not check them, so either may be null or empty.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class UpdateMerchantInfoAbilityPayParaAttrReqBo implements Serializable {

	private static final long serialVersionUID = -1414756700019858067L;

	/**
	 * Code and value are independent fields; nothing here ties a value to a valid code.
	 */
	private String attrCode;
	private String attrValue;

	public String getAttrCode() {
		return attrCode;
	}

	public void setAttrCode(String attrCode) {
		this.attrCode = attrCode;
	}

	public String getAttrValue() {
		return attrValue;
	}

	public void setAttrValue(String attrValue) {
		this.attrValue = attrValue;
	}

	@Override
	public String toString() {
		return "UpdateMerchantInfoAbilityPayParaAttrReqBo{attrCode='" + attrCode + "', attrValue='" + attrValue + "'}";
	}
}
