/*
 * Holds the fields for updating a store: merchantId and storeId with the new storeName and remark.
 * All are Strings behind plain accessors with no checks, and unlike InfoStoreCreateWebReqBo it has
 * no operId.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class InfoStoreUpdateWebReqBo implements Serializable {

	/**
	 * Serialization version id; changing it breaks reading stored instances.
	 */
	private static final long serialVersionUID = -3543937965797411244L;

	private String merchantId;
	private String storeId;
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
		// All four fields print quoted in declaration order.
		return "InfoStoreUpdateWebReqBo{merchantId='" + merchantId + "', storeId='" + storeId + "', storeName='" + storeName + "', remark='" + remark + "'}";
	}
}
