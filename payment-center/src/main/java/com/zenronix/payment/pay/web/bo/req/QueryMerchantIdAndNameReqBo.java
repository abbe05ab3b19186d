/*
 * Request bean carrying only a merchant id, kept as a nullable String.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class QueryMerchantIdAndNameReqBo implements Serializable {

	private static final long serialVersionUID = 2701989996514468442L;

	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		// A null id prints as merchantId='null'.
		return "QueryMerchantIdAndNameReqBo{merchantId='" + merchantId + "'}";
	}
}
