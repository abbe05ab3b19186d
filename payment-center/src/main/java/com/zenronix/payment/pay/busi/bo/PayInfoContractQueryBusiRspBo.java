/*
 * Carries the result of a signing-agreement query: one record of contract, order, merchant,
 * channel, deduction schedule and lifecycle fields, on top of the response state inherited from
 * PayRspBaseBo. Callers fill it through the setters and read it through the getters, which neither
 * check nor convert values. equals and hashCode both cover all twenty fields plus the superclass's
 * own equality and hash, so two responses match only when every field and the base state match.
 * toString prints only the fields declared here, not the inherited ones.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.common.base.bo.PayRspBaseBo;

import java.util.Date;

public class PayInfoContractQueryBusiRspBo extends PayRspBaseBo {
	/**
	 * Fixed serialization version; changing it makes previously serialized instances of this class
	 * fail to deserialize with an InvalidClassException.
	 */
	private static final long serialVersionUID = -3022995532545155379L;

	/**
	 * 主键
	 */
	private String contractId;
	/**
	 * 订单主键
	 */
	private Long orderId;
	/**
	 * 外部订单号
	 */
	private String outOrderId;
	/**
	 * 商户主键
	 */
	private Long merchantId;
	/**
	 * 支付通道
	 */
	private Long paymentInsId;
	/**
	 * 支付方式
	 */
	private Long payMethod;
	/**
	 * 产品码
	 */
	private String productCode;
	/**
	 * 签约协议号
	 */
	private String agreementNo;
	/**
	 * 协议状态
	 */
	private Long contractStatus;
	/**
	 * 扣款周期类型
	 */
	private String periodType;
	/**
	 * 扣款周期
	 */
	private Long period;
	/**
	 * 单次扣款额
	 */
	private Long singleAmount;
	/**
	 * 签约时间
	 */
	private String signTime;
	/**
	 * 开始执行时间
	 */
	private String executeTime;
	/**
	 * 创建时间
	 */
	private Date createTime;
	/**
	 * 过期时间
	 */
	private String expireTime;
	/**
	 * 协议回调地址
	 */
	private String agreementNotifyUrl;
	/**
	 * 协议终止时间
	 */
	private String terminatedTime;
	/**
	 * 协议终止类型
	 */
	private Long terminatedType;
	/**
	 * 备注
	 */
	private String remark;

	/**
	 * Checks cheapest cases first: identity, then type, then canEqual, then the superclass, then
	 * each field in declaration order, returning false at the first mismatch.
	 */
	@Override
	public boolean equals(final Object o) {
		if (o == this) return true;
		if (!(o instanceof PayInfoContractQueryBusiRspBo)) return false;
		final PayInfoContractQueryBusiRspBo other = (PayInfoContractQueryBusiRspBo) o;
		// Asks the other object whether it accepts this one, so a subclass that overrides canEqual
		// to reject plain instances keeps equality symmetric in both directions.
		if (!other.canEqual((Object) this)) return false;
		// Folds in inherited response state; whether two otherwise identical responses are equal
		// therefore depends on how PayRspBaseBo defines equals.
		if (!super.equals(o)) return false;
		final Object this$contractId = getContractId();
		final Object other$contractId = other.getContractId();
		// Null-safe comparison used for every field: two nulls count as equal, one null against a
		// value does not, otherwise the value's own equals decides.
		if (this$contractId == null ? other$contractId != null : !this$contractId.equals(other$contractId))
			return false;
		final Object this$orderId = getOrderId();
		final Object other$orderId = other.getOrderId();
		if (this$orderId == null ? other$orderId != null : !this$orderId.equals(other$orderId)) return false;
		final Object this$outOrderId = getOutOrderId();
		final Object other$outOrderId = other.getOutOrderId();
		if (this$outOrderId == null ? other$outOrderId != null : !this$outOrderId.equals(other$outOrderId))
			return false;
		final Object this$merchantId = getMerchantId();
		final Object other$merchantId = other.getMerchantId();
		if (this$merchantId == null ? other$merchantId != null : !this$merchantId.equals(other$merchantId))
			return false;
		final Object this$paymentInsId = getPaymentInsId();
		final Object other$paymentInsId = other.getPaymentInsId();
		if (this$paymentInsId == null ? other$paymentInsId != null : !this$paymentInsId.equals(other$paymentInsId))
			return false;
		final Object this$payMethod = getPayMethod();
		final Object other$payMethod = other.getPayMethod();
		if (this$payMethod == null ? other$payMethod != null : !this$payMethod.equals(other$payMethod)) return false;
		final Object this$productCode = getProductCode();
		final Object other$productCode = other.getProductCode();
		if (this$productCode == null ? other$productCode != null : !this$productCode.equals(other$productCode))
			return false;
		final Object this$agreementNo = getAgreementNo();
		final Object other$agreementNo = other.getAgreementNo();
		if (this$agreementNo == null ? other$agreementNo != null : !this$agreementNo.equals(other$agreementNo))
			return false;
		final Object this$contractStatus = getContractStatus();
		final Object other$contractStatus = other.getContractStatus();
		if (this$contractStatus == null ? other$contractStatus != null : !this$contractStatus.equals(other$contractStatus))
			return false;
		final Object this$periodType = getPeriodType();
		final Object other$periodType = other.getPeriodType();
		if (this$periodType == null ? other$periodType != null : !this$periodType.equals(other$periodType))
			return false;
		final Object this$period = getPeriod();
		final Object other$period = other.getPeriod();
		// Long values are compared with Long.equals, so 5L equals 5L even when the two are
		// distinct boxed objects, where == could report them unequal.
		if (this$period == null ? other$period != null : !this$period.equals(other$period)) return false;
		final Object this$singleAmount = getSingleAmount();
		final Object other$singleAmount = other.getSingleAmount();
		if (this$singleAmount == null ? other$singleAmount != null : !this$singleAmount.equals(other$singleAmount))
			return false;
		final Object this$signTime = getSignTime();
		final Object other$signTime = other.getSignTime();
		if (this$signTime == null ? other$signTime != null : !this$signTime.equals(other$signTime)) return false;
		final Object this$executeTime = getExecuteTime();
		final Object other$executeTime = other.getExecuteTime();
		if (this$executeTime == null ? other$executeTime != null : !this$executeTime.equals(other$executeTime))
			return false;
		final Object this$createTime = getCreateTime();
		final Object other$createTime = other.getCreateTime();
		// Date.equals compares the millisecond instants, so two Date objects holding the same
		// moment are equal even if created separately.
		if (this$createTime == null ? other$createTime != null : !this$createTime.equals(other$createTime))
			return false;
		final Object this$expireTime = getExpireTime();
		final Object other$expireTime = other.getExpireTime();
		if (this$expireTime == null ? other$expireTime != null : !this$expireTime.equals(other$expireTime))
			return false;
		final Object this$agreementNotifyUrl = getAgreementNotifyUrl();
		final Object other$agreementNotifyUrl = other.getAgreementNotifyUrl();
		// The callback address is compared as an exact string, so the same address differing only
		// in letter case or a trailing slash counts as different.
		if (this$agreementNotifyUrl == null ? other$agreementNotifyUrl != null : !this$agreementNotifyUrl.equals(other$agreementNotifyUrl))
			return false;
		final Object this$terminatedTime = getTerminatedTime();
		final Object other$terminatedTime = other.getTerminatedTime();
		if (this$terminatedTime == null ? other$terminatedTime != null : !this$terminatedTime.equals(other$terminatedTime))
			return false;
		final Object this$terminatedType = getTerminatedType();
		final Object other$terminatedType = other.getTerminatedType();
		if (this$terminatedType == null ? other$terminatedType != null : !this$terminatedType.equals(other$terminatedType))
			return false;
		final Object this$remark = getRemark();
		final Object other$remark = other.getRemark();
		if (this$remark == null ? other$remark != null : !this$remark.equals(other$remark)) return false;
		// Reached only when the base state and all twenty fields matched.
		return true;
	}

	/**
	 * Overridable hook used by equals; a subclass that adds fields should override it to accept
	 * only its own type.
	 */
	protected boolean canEqual(final Object other) {
		return other instanceof PayInfoContractQueryBusiRspBo;
	}

	/**
	 * Starts from the superclass hash, then for each field multiplies the running value by 59 and
	 * adds the field's hash, or 43 when the field is null. Example: if super.hashCode() returned 0
	 * and contractId were null, result becomes 0*59+43 = 43; with orderId = 1L (hash 1) it becomes
	 * 43*59+1 = 2538. Int overflow simply wraps, which is harmless for hashing.
	 */
	@Override
	public int hashCode() {
		final int PRIME = 59;
		// Must list the same fields as equals; adding a field to one method but not the other
		// breaks lookups in hash-based collections.
		int result = super.hashCode();
		final Object $contractId = getContractId();
		result = result * PRIME + ($contractId == null ? 43 : $contractId.hashCode());
		final Object $orderId = getOrderId();
		result = result * PRIME + ($orderId == null ? 43 : $orderId.hashCode());
		final Object $outOrderId = getOutOrderId();
		result = result * PRIME + ($outOrderId == null ? 43 : $outOrderId.hashCode());
		final Object $merchantId = getMerchantId();
		result = result * PRIME + ($merchantId == null ? 43 : $merchantId.hashCode());
		final Object $paymentInsId = getPaymentInsId();
		result = result * PRIME + ($paymentInsId == null ? 43 : $paymentInsId.hashCode());
		final Object $payMethod = getPayMethod();
		result = result * PRIME + ($payMethod == null ? 43 : $payMethod.hashCode());
		final Object $productCode = getProductCode();
		result = result * PRIME + ($productCode == null ? 43 : $productCode.hashCode());
		final Object $agreementNo = getAgreementNo();
		result = result * PRIME + ($agreementNo == null ? 43 : $agreementNo.hashCode());
		final Object $contractStatus = getContractStatus();
		result = result * PRIME + ($contractStatus == null ? 43 : $contractStatus.hashCode());
		final Object $periodType = getPeriodType();
		result = result * PRIME + ($periodType == null ? 43 : $periodType.hashCode());
		final Object $period = getPeriod();
		result = result * PRIME + ($period == null ? 43 : $period.hashCode());
		final Object $singleAmount = getSingleAmount();
		result = result * PRIME + ($singleAmount == null ? 43 : $singleAmount.hashCode());
		final Object $signTime = getSignTime();
		result = result * PRIME + ($signTime == null ? 43 : $signTime.hashCode());
		final Object $executeTime = getExecuteTime();
		result = result * PRIME + ($executeTime == null ? 43 : $executeTime.hashCode());
		final Object $createTime = getCreateTime();
		// createTime is a mutable Date held by reference, so changing that Date after this object
		// is placed in a HashSet or used as a HashMap key changes its hash and can hide it from
		// lookups.
		result = result * PRIME + ($createTime == null ? 43 : $createTime.hashCode());
		final Object $expireTime = getExpireTime();
		result = result * PRIME + ($expireTime == null ? 43 : $expireTime.hashCode());
		final Object $agreementNotifyUrl = getAgreementNotifyUrl();
		result = result * PRIME + ($agreementNotifyUrl == null ? 43 : $agreementNotifyUrl.hashCode());
		final Object $terminatedTime = getTerminatedTime();
		result = result * PRIME + ($terminatedTime == null ? 43 : $terminatedTime.hashCode());
		final Object $terminatedType = getTerminatedType();
		result = result * PRIME + ($terminatedType == null ? 43 : $terminatedType.hashCode());
		final Object $remark = getRemark();
		result = result * PRIME + ($remark == null ? 43 : $remark.hashCode());
		return result;
	}

	/**
	 * Getters return stored values unchanged, including null for anything never set.
	 */
	public String getContractId() {
		return this.contractId;
	}

	public Long getOrderId() {
		return this.orderId;
	}

	public String getOutOrderId() {
		return this.outOrderId;
	}

	public Long getMerchantId() {
		return this.merchantId;
	}

	public Long getPaymentInsId() {
		return this.paymentInsId;
	}

	public Long getPayMethod() {
		return this.payMethod;
	}

	public String getProductCode() {
		return this.productCode;
	}

	public String getAgreementNo() {
		return this.agreementNo;
	}

	public Long getContractStatus() {
		return this.contractStatus;
	}

	public String getPeriodType() {
		return this.periodType;
	}

	public Long getPeriod() {
		return this.period;
	}

	public Long getSingleAmount() {
		return this.singleAmount;
	}

	public String getSignTime() {
		return this.signTime;
	}

	public String getExecuteTime() {
		return this.executeTime;
	}

	/**
	 * Returns the stored Date itself rather than a copy, so a caller that mutates it also changes
	 * this response and its hash.
	 */
	public Date getCreateTime() {
		return this.createTime;
	}

	public String getExpireTime() {
		return this.expireTime;
	}

	public String getAgreementNotifyUrl() {
		return this.agreementNotifyUrl;
	}

	public String getTerminatedTime() {
		return this.terminatedTime;
	}

	public Long getTerminatedType() {
		return this.terminatedType;
	}

	public String getRemark() {
		return this.remark;
	}

	/**
	 * Setters store the argument as given, with no validation, trimming or null check.
	 */
	public void setContractId(final String contractId) {
		this.contractId = contractId;
	}

	public void setOrderId(final Long orderId) {
		this.orderId = orderId;
	}

	public void setOutOrderId(final String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public void setMerchantId(final Long merchantId) {
		this.merchantId = merchantId;
	}

	public void setPaymentInsId(final Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public void setPayMethod(final Long payMethod) {
		this.payMethod = payMethod;
	}

	public void setProductCode(final String productCode) {
		this.productCode = productCode;
	}

	public void setAgreementNo(final String agreementNo) {
		this.agreementNo = agreementNo;
	}

	public void setContractStatus(final Long contractStatus) {
		this.contractStatus = contractStatus;
	}

	public void setPeriodType(final String periodType) {
		this.periodType = periodType;
	}

	public void setPeriod(final Long period) {
		this.period = period;
	}

	/**
	 * Stored as a whole Long with no scale, so any unit convention is left to the caller.
	 */
	public void setSingleAmount(final Long singleAmount) {
		this.singleAmount = singleAmount;
	}

	/**
	 * Times other than createTime are plain strings; no format is parsed or enforced here, so they
	 * compare and hash as text.
	 */
	public void setSignTime(final String signTime) {
		this.signTime = signTime;
	}

	public void setExecuteTime(final String executeTime) {
		this.executeTime = executeTime;
	}

	/**
	 * Keeps the caller's Date reference, so later changes the caller makes to it show through this
	 * object.
	 */
	public void setCreateTime(final Date createTime) {
		this.createTime = createTime;
	}

	public void setExpireTime(final String expireTime) {
		this.expireTime = expireTime;
	}

	public void setAgreementNotifyUrl(final String agreementNotifyUrl) {
		this.agreementNotifyUrl = agreementNotifyUrl;
	}

	public void setTerminatedTime(final String terminatedTime) {
		this.terminatedTime = terminatedTime;
	}

	public void setTerminatedType(final Long terminatedType) {
		this.terminatedType = terminatedType;
	}

	public void setRemark(final String remark) {
		this.remark = remark;
	}

	/**
	 * Lists this class's fields in declaration order, printing null fields as "null" and
	 * createTime via Date.toString; inherited response fields are not included.
	 */
	@Override
	public String toString() {
		return "PayInfoContractQueryBusiRspBo(contractId=" + this.getContractId() + ", orderId=" + this.getOrderId() + ", outOrderId=" + this.getOutOrderId() + ", merchantId=" + this.getMerchantId() + ", paymentInsId=" + this.getPaymentInsId() + ", payMethod=" + this.getPayMethod() + ", productCode=" + this.getProductCode() + ", agreementNo=" + this.getAgreementNo() + ", contractStatus=" + this.getContractStatus() + ", periodType=" + this.getPeriodType() + ", period=" + this.getPeriod() + ", singleAmount=" + this.getSingleAmount() + ", signTime=" + this.getSignTime() + ", executeTime=" + this.getExecuteTime() + ", createTime=" + this.getCreateTime() + ", expireTime=" + this.getExpireTime() + ", agreementNotifyUrl=" + this.getAgreementNotifyUrl() + ", terminatedTime=" + this.getTerminatedTime() + ", terminatedType=" + this.getTerminatedType() + ", remark=" + this.getRemark() + ")";
	}
}
