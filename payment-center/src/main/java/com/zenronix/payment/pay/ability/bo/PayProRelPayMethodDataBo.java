/*
 * Carries one pay-method record as a mutable serializable bean. It holds a numeric payMethod with
 * its name and status, the Long ids id, paymentInsId, merchantId and payParaId, a text
 * paymentInsMerchantId, a text payMethods, and creator and updater audit fields. Each field starts
 * null, and the class only stores and returns values, with no checks or derived fields.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.Date;

/**
 * Data object: the fields its users read and write.
 */
public class PayProRelPayMethodDataBo implements Serializable {

	/**
	 * The fixed serialVersionUID keeps older serialized forms loadable when fields are added.
	 * Changing a field's type, for example payMethod from Long to String, breaks them.
	 */
	private static final long serialVersionUID = -1753351781412241458L;

	/**
	 * This is a single Long, separate from the String payMethods below. Nothing in this class
	 * keeps the two consistent, so code that reads both must set both.
	 */
	private Long payMethod;
	private String payMethodName;
	private String status;
	private Long id;
	/**
	 * Long, while paymentInsMerchantId is a String. Setting one never fills the other.
	 */
	private Long paymentInsId;
	private Long merchantId;
	private Long payParaId;
	private String createOperId;
	/**
	 * Stored and returned as the same Date reference, so changing the returned object changes this
	 * record.
	 */
	private Date createTime;
	private String updateOperId;
	private Date updateTime;
	private String remark;
	private String paymentInsMerchantId;
	private String payMethods;

	/**
	 * Returns a boxed Long that is null until set. Unboxing it, for example long m =
	 * getPayMethod(), then throws NullPointerException.
	 */
	public Long getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(Long payMethod) {
		this.payMethod = payMethod;
	}

	public String getPayMethodName() {
		return payMethodName;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public Long getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public Long getPayParaId() {
		return payParaId;
	}

	public void setPayParaId(Long payParaId) {
		this.payParaId = payParaId;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPaymentInsMerchantId() {
		return paymentInsMerchantId;
	}

	public void setPaymentInsMerchantId(String paymentInsMerchantId) {
		this.paymentInsMerchantId = paymentInsMerchantId;
	}

	public String getPayMethods() {
		return payMethods;
	}

	public void setPayMethods(String payMethods) {
		this.payMethods = payMethods;
	}

	@Override
	public String toString() {
		// Prints all fourteen fields. Longs and Dates appear bare and strings appear in single
		// quotes, so a null status prints as status='null'.
		return "PayProRelPayMethodDataBo{payMethod=" + payMethod + ", payMethodName='" + payMethodName + "', status='" + status + "', id=" + id + ", paymentInsId=" + paymentInsId + ", merchantId=" + merchantId + ", payParaId=" + payParaId + ", createOperId='" + createOperId + "', createTime=" + createTime + ", updateOperId='" + updateOperId + "', updateTime=" + updateTime + ", remark='" + remark + "', paymentInsMerchantId='" + paymentInsMerchantId + "', payMethods='" + payMethods + "'}";
	}
}
