/*
 * Carries a pay method's values as plain strings, with codes and their display names side by side,
 * along with whatever BaseRspInfoBO inherits. Members only store a value or print all of them.
 * Each setter changes only its own field.
 */
package com.zenronix.payment.pay.web.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Data object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class PCodePayMethodBoStr extends BaseRspInfoBO {

	/**
	 * Must stay unchanged for previously serialized instances to deserialize. Changing it makes
	 * them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 3163751714991160631L;

	private String payMethod;
	/**
	 * paymentInsId and paymentInsName are independent fields. Setting the id never fills the name.
	 */
	private String paymentInsId;
	private String paymentInsName;
	/**
	 * Times are strings, stored and printed without parsing.
	 */
	private String createTime;
	private String updateTime;
	private String remark;
	/**
	 * payTypeName is not derived from payType, so callers must set both.
	 */
	private String payTypeName;
	private String createOperId;
	private String updateOperId;
	private String payMethodName;
	private String payType;
	private String payMethodStatus;
	private String payMethodIcon;

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public String getPaymentInsName() {
		return paymentInsName;
	}

	public void setPaymentInsName(String paymentInsName) {
		this.paymentInsName = paymentInsName;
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

	public String getPayTypeName() {
		return payTypeName;
	}

	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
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

	public String getPayMethodName() {
		return payMethodName;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayMethodStatus() {
		return payMethodStatus;
	}

	public void setPayMethodStatus(String payMethodStatus) {
		this.payMethodStatus = payMethodStatus;
	}

	public String getPayMethodIcon() {
		return payMethodIcon;
	}

	public void setPayMethodIcon(String payMethodIcon) {
		this.payMethodIcon = payMethodIcon;
	}

	@Override
	public String toString() {
		// Prints all fields in declaration order, then super.toString(). A null field prints as
		// 'null'.
		return "PCodePayMethodBoStr{payMethod='" + payMethod + "', paymentInsId='" + paymentInsId + "', paymentInsName='" + paymentInsName + "', createTime='" + createTime + "', updateTime='" + updateTime + "', remark='" + remark + "', payTypeName='" + payTypeName + "', createOperId='" + createOperId + "', updateOperId='" + updateOperId + "', payMethodName='" + payMethodName + "', payType='" + payType + "', payMethodStatus='" + payMethodStatus + "', payMethodIcon='" + payMethodIcon + "'}, super=" + super.toString();
	}
}
