/*
 * Carries store values as plain strings. It implements Serializable directly instead of extending
 * BaseRspInfoBO, so it has no inherited fields. Members only store and print values.
 */
package com.zenronix.payment.pay.web.bo;

import java.io.Serializable;

/**
 * Data object: the fields its users read and write.
 */
public class InfoStoreBoStr implements Serializable {

	/**
	 * Must stay unchanged for previously serialized instances to deserialize. Changing it makes
	 * them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3210772612166198702L;

	private String merchantId;
	private String merchantName;
	private String storeId;
	private String createOperId;
	/**
	 * Stored as a string, with no parsing or format check.
	 */
	private String createTime;
	private String storeName;
	private String updateOperId;
	private String remark;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getStoreId() {
		return storeId;
	}

	public void setStoreId(String storeId) {
		this.storeId = storeId;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// No super part appears, since the class has no base fields. Example with only storeId
		// "S1" set: "InfoStoreBoStr{merchantId='null', …, storeId='S1', …}".
		return "InfoStoreBoStr{merchantId='" + merchantId + "', merchantName='" + merchantName + "', storeId='" + storeId + "', createOperId='" + createOperId + "', createTime='" + createTime + "', storeName='" + storeName + "', updateOperId='" + updateOperId + "', remark='" + remark + "'}";
	}
}
