/*
 * Holds a merchant's paymentIns list in two forms: the text infoBusiListStr and the list
 * infoBusiList of InfoMechartPaymentInsReqBO. It also holds operType and merchantId, and nothing
 * here keeps the two forms in step.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;
import java.util.List;

/**
 * Request object: the fields its users read and write.
 */
public class MerchantInfoPaymentManagerReqBO implements Serializable {

	private static final long serialVersionUID = 1526528903758006713L;

	private String infoBusiListStr;
	private List<InfoMechartPaymentInsReqBO> infoBusiList;
	private String operType;
	private String merchantId;

	public String getInfoBusiListStr() {
		return infoBusiListStr;
	}

	public void setInfoBusiListStr(String infoBusiListStr) {
		this.infoBusiListStr = infoBusiListStr;
	}

	/**
	 * Returns the stored list itself, so edits made through it reach this object, and a null list
	 * stays null.
	 */
	public List<InfoMechartPaymentInsReqBO> getInfoBusiList() {
		return infoBusiList;
	}

	public void setInfoBusiList(List<InfoMechartPaymentInsReqBO> infoBusiList) {
		this.infoBusiList = infoBusiList;
	}

	public String getOperType() {
		return operType;
	}

	public void setOperType(String operType) {
		this.operType = operType;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		// infoBusiList prints unquoted through the list's own toString.
		return "MerchantInfoPaymentManagerReqBO{infoBusiListStr='" + infoBusiListStr + "', infoBusiList=" + infoBusiList + ", operType='" + operType + "', merchantId='" + merchantId + "'}";
	}
}
