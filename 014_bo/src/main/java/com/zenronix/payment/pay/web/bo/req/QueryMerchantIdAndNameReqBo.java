package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * QueryMerchantIdAndNameReqBo.
 */
public class QueryMerchantIdAndNameReqBo implements Serializable {

	private static final long serialVersionUID = 3357941113702047788L;

	private String merchantId;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	@Override
	public String toString() {
		return "QueryMerchantIdAndNameReqBo{merchantId='" + merchantId + "'}";
	}
}
