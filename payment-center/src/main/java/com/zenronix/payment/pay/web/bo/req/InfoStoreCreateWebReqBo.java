/*
 * Holds the fields for creating a store under a merchant: merchantId, storeId, operId, storeName
 * and remark. All are Strings behind plain getters and setters with no checks.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class InfoStoreCreateWebReqBo implements Serializable {

	/**
	 * Serialization version id; keep it stable so serialized instances still load.
	 */
	private static final long serialVersionUID = 4555221758684508730L;

	/**
	 * merchantId is a String here, while MerchantInfoApproveManagerReqBo holds merchantId as a
	 * Long.
	 */
	private String merchantId;
	private String storeId;
	private String operId;
	private String storeName;
	private String remark;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Fields print quoted in declaration order.
		return "InfoStoreCreateWebReqBo{merchantId='" + merchantId + "', storeId='" + storeId + "', operId='" + operId + "', storeName='" + storeName + "', remark='" + remark + "'}";
	}
}
