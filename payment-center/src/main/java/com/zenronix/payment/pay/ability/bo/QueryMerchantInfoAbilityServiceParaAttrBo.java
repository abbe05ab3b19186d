/*
 * Carries one parameter attribute as eight strings: attrId and payParaId, storeType with
 * storeTypeName, the attribute's name, code and value, and a fileName. Each starts null and is
 * stored unchanged.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Payment parameter of a merchant (copied from QueryInfoMechartParaAttrRspBo).
 */
public class QueryMerchantInfoAbilityServiceParaAttrBo implements Serializable {

	private static final long serialVersionUID = 828672631752176597L;

	private String attrId;
	/**
	 * Text here, while PayProRelPayMethodDataBo holds payParaId as a Long. Matching the two needs
	 * a conversion such as String.valueOf(42L), which gives "42".
	 */
	private String payParaId;
	private String storeType;
	private String attrName;
	private String storeTypeName;
	private String attrCode;
	/**
	 * Kept as given, with no decoding, trimming or length check.
	 */
	private String attrValue;
	private String fileName;

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	public String getPayParaId() {
		return payParaId;
	}

	public void setPayParaId(String payParaId) {
		this.payParaId = payParaId;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	public String getStoreTypeName() {
		return storeTypeName;
	}

	public void setStoreTypeName(String storeTypeName) {
		this.storeTypeName = storeTypeName;
	}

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

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	@Override
	public String toString() {
		// Prints attrValue and fileName in full inside quotes. Any content stored in them appears
		// verbatim wherever this object is logged.
		return "QueryMerchantInfoAbilityServiceParaAttrBo{attrId='" + attrId + "', payParaId='" + payParaId + "', storeType='" + storeType + "', attrName='" + attrName + "', storeTypeName='" + storeTypeName + "', attrCode='" + attrCode + "', attrValue='" + attrValue + "', fileName='" + fileName + "'}";
	}
}
