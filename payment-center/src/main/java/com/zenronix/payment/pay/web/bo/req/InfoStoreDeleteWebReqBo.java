/*
 * Carries the merchantId and storeId pair, both Strings, that together name a store to delete. The
 * accessors pass them through unchanged, and toString prints both quoted, with 'null' for any that
 * is unset.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class InfoStoreDeleteWebReqBo implements Serializable {

	private static final long serialVersionUID = -3183452036624849667L;

	private String merchantId;
	private String storeId;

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

	@Override
	public String toString() {
		return "InfoStoreDeleteWebReqBo{merchantId='" + merchantId + "', storeId='" + storeId + "'}";
	}
}
