/*
 * Serializable query criteria made of busiId, merchantId, paymentInsId and paymentMchId. Every
 * field is a nullable wrapper or string, set without checks. toString prints all four, so a logged
 * query shows which criteria were left null.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class BusiPaymentMerchantQueryBusiReqBO implements Serializable {

	private static final long serialVersionUID = -1500265998841801955L;

	/**
	 * busiId appears only in this query request, not in the create or delete requests. Callers can
	 * therefore narrow by it only when querying.
	 */
	private Long busiId;

	private Long merchantId;
	
	private Long paymentInsId;
	
	private String paymentMchId;

	@Override
	public String toString() {
		return "BusiPaymentMerchantQueryBusiReqBO{" +
				"busiId=" + busiId +
				", merchantId=" + merchantId +
				", paymentInsId=" + paymentInsId +
				", paymentMchId='" + paymentMchId + '\'' +
				'}';
	}

	public Long getBusiId() {
		return busiId;
	}

	public void setBusiId(Long busiId) {
		this.busiId = busiId;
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
