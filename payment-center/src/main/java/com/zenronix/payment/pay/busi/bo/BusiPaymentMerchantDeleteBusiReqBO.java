/*
 * Serializable request with the same three fields as the create request: merchantId, paymentInsId
 * and paymentMchId. It has plain accessors, no validation, and a toString for logging.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class BusiPaymentMerchantDeleteBusiReqBO implements Serializable {

	/**
	 * Fixed version id so serialized instances stay readable after recompiling.
	 */
	private static final long serialVersionUID = -4905675398084945739L;
	
	private Long merchantId;
	
	private Long paymentInsId;
	
	private String paymentMchId;

	@Override
	public String toString() {
		return "BusiPaymentMerchantDeleteBusiReqBO{" +
				"merchantId=" + merchantId +
				", paymentInsId=" + paymentInsId +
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
