/*
 * Paged query input for stores, filtering by merchantId, storeName and busiId on top of what
 * ReqPage declares. Each filter is a String passed through unchanged.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class InfoStoreQueryWebReqBo extends ReqPage {

	private static final long serialVersionUID = -3416450623690932536L;

	private String merchantId;
	private String storeName;
	private String busiId;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	@Override
	public String toString() {
		// This class's own fields go inside the braces, followed by super= and ReqPage's toString,
		// so an unset filter reads merchantId='null'.
		return "InfoStoreQueryWebReqBo{merchantId='" + merchantId + "', storeName='" + storeName + "', busiId='" + busiId + "'}, super=" + super.toString();
	}
}
