/*
 * Serializable request that carries merchantId, paymentInsId and paymentMchId. Each field is a
 * nullable wrapper or string, set and read through plain accessors with no checks, so null values
 * pass through unchanged.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class BusiPaymentMerchantCreateBusiReqBO implements Serializable {

	/**
	 * Fixed version id so serialized instances stay readable after recompiling; changing it breaks
	 * deserialization of data already stored.
	 */
	private static final long serialVersionUID = -7973937381128384066L;
	
	private Long merchantId;
	
	private Long paymentInsId;
	
	private String paymentMchId;

	@Override
	public String toString() {
		return "BusiPaymentMerchantCreateBusiReqBO{" +
				"merchantId=" + merchantId +
				", paymentInsId='" + paymentInsId + '\'' +
				", paymentMchId='" + paymentMchId + '\'' +
				'}';
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public String getPaymentMchId() {
		return paymentMchId;
	}

	public void setPaymentMchId(String paymentMchId) {
		this.paymentMchId = paymentMchId;
	}
}
