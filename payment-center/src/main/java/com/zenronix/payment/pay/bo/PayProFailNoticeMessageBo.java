/*
 * A mutable, serializable holder for thirteen String fields describing a failed payment notice:
 * result code and message, request source, merchant, order, refund order, pay method, payment
 * institution and remark. Each field is written and read only through its plain setter and getter,
 * and none of them validates, trims or supplies a default. equals, hashCode and toString all read
 * the fields through the getters and cover the same thirteen fields, so they stay consistent with
 * one another. Because every field can change after construction, an instance's hash changes
 * whenever a setter runs.
 */
package com.zenronix.payment.pay.bo;

import com.zenronix.utils.generatedoc.annotation.DocField;

import java.io.Serializable;

/**
 * 支付处理平台发消息到支付中心
 *
 *
 */
public class PayProFailNoticeMessageBo implements Serializable {

	/**
	 * Fixed so the serialized form stays stable; changing this value makes streams written with
	 * the old value fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = -973532203993400674L;

	/** 状态 */
	@DocField(desc = "状态")
	private String resultCode;
	/** resultMsg */
	@DocField(desc = "resultMsg")
	private String resultMsg;
	/** 请求来源 */
	@DocField(desc = "请求来源")
	private String reqWay;
	/** 商户ID */
	@DocField(desc = "商户ID")
	private String merchantId;
	/** 商户名称 */
	@DocField(desc = "商户名称")
	private String merchantName;
	/** 外部订单号 */
	@DocField(desc = "外部订单号")
	private String outOrderId;
	/** 支付中心内部订单号 */
	@DocField(desc = "支付中心内部订单号")
	private String transactionsId;
	/** 退款订单 */
	@DocField(desc = "退款订单")
	private String refundOrderId;
	/** 支付方式 */
	@DocField(desc = "支付方式")
	private String payMethod;
	/** 支付方式名称 */
	@DocField(desc = "支付方式名称")
	private String payMethodName;
	/** 支付机构 */
	@DocField(desc = "支付机构")
	private String paymentInsId;
	/** 支付机构名称 */
	@DocField(desc = "支付机构名称")
	private String paymentInsName;
	/** 备注：原样返回(下单时的outRemark) */
	@DocField(desc = "备注：原样返回(下单时的outRemark)")
	private String remark;
	/**
	 * Getters hand back the stored reference unchanged, so a field whose setter was never called
	 * reads as null rather than an empty string.
	 */
	public String getResultCode() {
		return resultCode;
	}
	public String getResultMsg() {
		return resultMsg;
	}
	public String getReqWay() {
		return reqWay;
	}
	public String getMerchantId() {
		return merchantId;
	}
	public String getMerchantName() {
		return merchantName;
	}
	public String getOutOrderId() {
		return outOrderId;
	}
	public String getTransactionsId() {
		return transactionsId;
	}
	public String getRefundOrderId() {
		return refundOrderId;
	}
	public String getPayMethod() {
		return payMethod;
	}
	public String getPayMethodName() {
		return payMethodName;
	}
	public String getPaymentInsId() {
		return paymentInsId;
	}
	public String getPaymentInsName() {
		return paymentInsName;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * Setters store whatever they receive, including null or empty strings; any format rules for
	 * codes, ids or names must be enforced by the caller.
	 */
	public void setResultCode(String resultCode) {
		this.resultCode = resultCode;
	}
	public void setResultMsg(String resultMsg) {
		this.resultMsg = resultMsg;
	}
	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}
	public void setTransactionsId(String transactionsId) {
		this.transactionsId = transactionsId;
	}
	public void setRefundOrderId(String refundOrderId) {
		this.refundOrderId = refundOrderId;
	}
	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}
	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}
	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}
	public void setPaymentInsName(String paymentInsName) {
		this.paymentInsName = paymentInsName;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	/**
	 * Compares the thirteen fields in declaration order and returns false at the first mismatch,
	 * so an instance equals another only when every field matches under String.equals or both
	 * sides are null.
	 */
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof PayProFailNoticeMessageBo)) return false;
		final PayProFailNoticeMessageBo other = (PayProFailNoticeMessageBo) o;
		// The reverse check lets a subclass that overrides canEqual refuse equality with plain
		// instances, keeping a.equals(b) and b.equals(a) in agreement.
		if (!other.canEqual((Object) this)) return false;
		final Object this$resultCode = this.getResultCode();
		final Object other$resultCode = other.getResultCode();
		// Null-safe comparison: if both values are null the check passes; if only one is null, or
		// both are set but differ (for example "SUCCESS" against "FAIL"), the method returns
		// false.
		if (this$resultCode == null ? other$resultCode != null : !this$resultCode.equals(other$resultCode)) return false;
		final Object this$resultMsg = this.getResultMsg();
		final Object other$resultMsg = other.getResultMsg();
		if (this$resultMsg == null ? other$resultMsg != null : !this$resultMsg.equals(other$resultMsg)) return false;
		final Object this$reqWay = this.getReqWay();
		final Object other$reqWay = other.getReqWay();
		if (this$reqWay == null ? other$reqWay != null : !this$reqWay.equals(other$reqWay)) return false;
		final Object this$merchantId = this.getMerchantId();
		final Object other$merchantId = other.getMerchantId();
		if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId)) return false;
		final Object this$merchantName = this.getMerchantName();
		final Object other$merchantName = other.getMerchantName();
		if (this$merchantName == null ? other$merchantName != null : !this$merchantName.equals(other$merchantName)) return false;
		final Object this$outOrderId = this.getOutOrderId();
		final Object other$outOrderId = other.getOutOrderId();
		if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId)) return false;
		final Object this$transactionsId = this.getTransactionsId();
		final Object other$transactionsId = other.getTransactionsId();
		if (this$transactionsId == null ? other$transactionsId != null : !this$transactionsId.equals(other$transactionsId)) return false;
		final Object this$refundOrderId = this.getRefundOrderId();
		final Object other$refundOrderId = other.getRefundOrderId();
		if (this$refundOrderId == null ? other$refundOrderId != null : !this$refundOrderId.equals(other$refundOrderId)) return false;
		final Object this$payMethod = this.getPayMethod();
		final Object other$payMethod = other.getPayMethod();
		if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
		final Object this$payMethodName = this.getPayMethodName();
		final Object other$payMethodName = other.getPayMethodName();
		if (this$payMethodName == null ? other$payMethodName != null : !this$payMethodName.equals(other$payMethodName)) return false;
		final Object this$paymentInsId = this.getPaymentInsId();
		final Object other$paymentInsId = other.getPaymentInsId();
		if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals(other$paymentInsId)) return false;
		final Object this$paymentInsName = this.getPaymentInsName();
		final Object other$paymentInsName = other.getPaymentInsName();
		if (this$paymentInsName == null ? other$paymentInsName != null : !this$paymentInsName.equals(other$paymentInsName))
			return false;
		final Object this$remark = this.getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		return true;
	}
	/**
	 * Any subclass that adds fields should override this to accept only its own type, or equals
	 * would treat it as equal to a base instance holding the same thirteen values.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PayProFailNoticeMessageBo;
	}
	/**
	 * Folds the same thirteen fields as equals, so equal instances always produce equal hashes;
	 * each step is result = result * 59 + fieldHash, and int overflow simply wraps.
	 */
	public int hashCode() {
		final int PRIME = 59;
		int result = 1;
		final Object $resultCode = this.getResultCode();
		// A null field contributes 43 in place of a hash; with resultCode null the first step
		// gives 1 * 59 + 43 = 102, and a null resultMsg then gives 102 * 59 + 43 = 6061.
		result = result * PRIME + ($resultCode == null ? 43 : $resultCode.hashCode());
		final Object $resultMsg = this.getResultMsg();
		result = result * PRIME + ($resultMsg == null ? 43 : $resultMsg.hashCode());
		final Object $reqWay = this.getReqWay();
		result = result * PRIME + ($reqWay == null ? 43 : $reqWay.hashCode());
		final Object $merchantId = this.getMerchantId();
		result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
		final Object $merchantName = this.getMerchantName();
		result = result * PRIME + ($merchantName == null ? 43 : $merchantName.hashCode());
		final Object $outOrderId = this.getOutOrderId();
		result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
		final Object $transactionsId = this.getTransactionsId();
		result = result * PRIME + ($transactionsId == null ? 43 : $transactionsId.hashCode());
		final Object $refundOrderId = this.getRefundOrderId();
		result = result * PRIME + ($refundOrderId == null ? 43 : $refundOrderId.hashCode());
		final Object $payMethod = this.getPayMethod();
		result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
		final Object $payMethodName = this.getPayMethodName();
		result = result * PRIME + ($payMethodName == null ? 43 : $payMethodName.hashCode());
		final Object $paymentInsId = this.getPaymentInsId();
		result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
		final Object $paymentInsName = this.getPaymentInsName();
		result = result * PRIME + ($paymentInsName == null ? 43 : $paymentInsName.hashCode());
		final Object $remark = this.getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		return result;
	}
	/**
	 * Null fields print as the text "null"; merchant ids and names, order ids and the remark all
	 * appear in the output, so every log line built from it carries them.
	 */
	public String toString() {
		return "PayProFailNoticeMessageBo(resultCode=" + this.getResultCode() + ", resultMsg=" + this.getResultMsg() + ", reqWay=" + this.getReqWay() + ", merchantId=" + this.getMerchantId() + ", merchantName=" + this.getMerchantName() + ", outOrderId=" + this.getOutOrderId() + ", transactionsId=" + this.getTransactionsId() + ", refundOrderId=" + this.getRefundOrderId() + ", payMethod=" + this.getPayMethod() + ", payMethodName=" + this.getPayMethodName() + ", paymentInsId=" + this.getPaymentInsId() + ", paymentInsName=" + this.getPaymentInsName() + ", remark=" + this.getRemark() + ")";
	}
	
}
