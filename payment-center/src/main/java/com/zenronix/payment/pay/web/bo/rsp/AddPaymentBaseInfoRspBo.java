/*
 * Carries the result of adding a payment institution: its code, name and description plus creator
 * and creation time, on top of whatever BaseRspInfoBO holds. All five fields are Strings with
 * plain accessors and no validation.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class AddPaymentBaseInfoRspBo extends BaseRspInfoBO {

	/**
	 * Explicit serialization version id; a negative value is valid, and keeping it fixed lets
	 * serialized instances stay compatible across builds.
	 */
	private static final long serialVersionUID = -7911940834643916833L;
	
	/**
	 * 支付机构编码
	 */
	private String paymentInsId;
	
	/**
	 * 支付机构名称
	 */
	private String paymentInsName;
	
	/**
	 * 支付机构描述
	 */
	private String paymentInsMemo;
	
	/**
	 * 创建人
	 */
	private String createOperId;
	
	/**
	 * 创建时间
	 */
	private String createTime;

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

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * Stored as a String with no parsing, so its format is whatever the caller supplies.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	@Override
	public String toString() {
		// Lists the five own fields in quotes; a null field prints as 'null', and inherited
		// response fields are not included.
		return "AddPaymentBaseInfoRspBo{" +
				"paymentInsId='" + paymentInsId + '\'' +
				", paymentInsName='" + paymentInsName + '\'' +
				", paymentInsMemo='" + paymentInsMemo + '\'' +
				", createOperId='" + createOperId + '\'' +
				", createTime='" + createTime + '\'' +
				'}';
	}
}
