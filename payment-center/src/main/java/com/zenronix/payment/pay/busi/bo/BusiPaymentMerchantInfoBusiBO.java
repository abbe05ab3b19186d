/*
 * Serializable value describing one merchant entry through merchantId, paymentInsId and
 * paymentMchId. Equality and hashing use only paymentInsId and paymentMchId, so entries that share
 * those two collapse in hash-based collections whatever their merchantId.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Objects;

public class BusiPaymentMerchantInfoBusiBO implements Serializable {

	private static final long serialVersionUID = 2335650205059206631L;
	
	private Long merchantId;
	
	private Long paymentInsId;
	
	private String paymentMchId;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		BusiPaymentMerchantInfoBusiBO that = (BusiPaymentMerchantInfoBusiBO) o;
		return Objects.equals(paymentInsId, that.paymentInsId) &&
				Objects.equals(paymentMchId, that.paymentMchId);
	}

	@Override
	public int hashCode() {
		return Objects.hash(paymentInsId, paymentMchId);
	}

	@Override
	public String toString() {
		return "BusiPaymentMerchantInfoBusiBO{" +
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
