/*
 * Carries a payment institution's values as plain strings, along with whatever BaseRspInfoBO
 * inherits. Members only store a value or print all of them.
 */
package com.zenronix.payment.pay.web.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Data object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class PaymentInsBoStr extends BaseRspInfoBO {

	/**
	 * Must stay unchanged for previously serialized instances to deserialize. Changing it makes
	 * them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = -614602517932332240L;

	private String paymentInsId;
	/**
	 * Times are strings, stored as given with no parsing or format check.
	 */
	private String createTime;
	private String updateTime;
	private String remark;
	private String paymentInsName;
	private String paymentInsMemo;
	private String createOperId;
	private String updateOperId;

	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPaymentInsName() {
		return paymentInsName;
	}

	public void setPaymentInsName(String paymentInsName) {
		this.paymentInsName = paymentInsName;
	}

	public String getPaymentInsMemo() {
		return paymentInsMemo;
	}

	public void setPaymentInsMemo(String paymentInsMemo) {
		this.paymentInsMemo = paymentInsMemo;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	@Override
	public String toString() {
		// Prints all eight fields in declaration order, then super.toString(). A null field prints
		// as 'null' in quotes.
		return "PaymentInsBoStr{paymentInsId='" + paymentInsId + "', createTime='" + createTime + "', updateTime='" + updateTime + "', remark='" + remark + "', paymentInsName='" + paymentInsName + "', paymentInsMemo='" + paymentInsMemo + "', createOperId='" + createOperId + "', updateOperId='" + updateOperId + "'}, super=" + super.toString();
	}
}
