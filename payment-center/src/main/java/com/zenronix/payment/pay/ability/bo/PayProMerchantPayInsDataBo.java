/*
 * Groups one payment institution ID with a list of payment method IDs and a list of
 * PayProPayInsParaDataBo parameters, as a serializable bean held in PayProMerchantInfoReqBo's
 * paymentInsList. Fields are set and read directly with no checks, and equals, hashCode and
 * toString all cover the same three fields.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.List;

/**
 *  支付机构数据结构
 */

public class PayProMerchantPayInsDataBo implements Serializable {

	/**
	 * 支付机构ID
	 */
	private Long paymentInsId;

	/**
	 * 支付方式列表
	 */
	private List<Long> payMethodList;

	/**
	 * 支付参数列表
	 */
	private List<PayProPayInsParaDataBo> payParaList;

	public Long getPaymentInsId() {
		return paymentInsId;
	}

	public List<Long> getPayMethodList() {
		return payMethodList;
	}

	public List<PayProPayInsParaDataBo> getPayParaList() {
		return payParaList;
	}

	public void setPaymentInsId(final Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	/**
	 * Keeps the caller's list itself, so later edits to it change equality and the hash of this
	 * object and of any merchant request holding it.
	 */
	public void setPayMethodList(final List<Long> payMethodList) {
		this.payMethodList = payMethodList;
	}

	public void setPayParaList(final List<PayProPayInsParaDataBo> payParaList) {
		this.payParaList = payParaList;
	}

	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof PayProMerchantPayInsDataBo)) return false;
		PayProMerchantPayInsDataBo other = (PayProMerchantPayInsDataBo) o;
		// Same symmetric handshake as the merchant request: the other object's canEqual must
		// accept this one before any field is compared.
		if (!other.canEqual( this )) return false;
		final Object this$paymentInsId = this.getPaymentInsId();
		final Object other$paymentInsId = other.getPaymentInsId();
		if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals( other$paymentInsId ))
			return false;
		final Object this$payMethodList = this.getPayMethodList();
		final Object other$payMethodList = other.getPayMethodList();
		// Compared with List.equals, so method lists [1, 2] and [2, 1] are not equal; nulls match
		// only nulls.
		if (this$payMethodList == null ? other$payMethodList != null : !this$payMethodList.equals( other$payMethodList ))
			return false;
		final Object this$payParaList = this.getPayParaList();
		final Object other$payParaList = other.getPayParaList();
		if (this$payParaList == null ? other$payParaList != null : !this$payParaList.equals( other$payParaList ))
			return false;
		return true;
	}

	protected boolean canEqual(final Object other) {
		return other instanceof PayProMerchantPayInsDataBo;
	}

	@Override
	public int hashCode() {
		// Same 59-multiplier fold as PayProMerchantInfoReqBo; with all three fields null the
		// result is ((1 * 59 + 43) * 59 + 43) * 59 + 43 = 357642.
		final int PRIME = 59;
		int result = 1;
		final Object $paymentInsId = this.getPaymentInsId();
		result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
		final Object $payMethodList = this.getPayMethodList();
		result = result * PRIME + ($payMethodList == null ? 43 : $payMethodList.hashCode());
		final Object $payParaList = this.getPayParaList();
		result = result * PRIME + ($payParaList == null ? 43 : $payParaList.hashCode());
		return result;
	}

	@Override
	public String toString() {
		// Null fields print as "null" and the two lists print through their own toString.
		return "PayProMerchantPayInsDataBo(paymentInsId=" + this.getPaymentInsId() + ", payMethodList=" + this.getPayMethodList() + ", payParaList=" + this.getPayParaList() + ")";
	}
}
