/*
 * Returns one payment institution's record: its code, name and description plus creator, creation,
 * updater and update audit fields and a remark, on top of whatever BaseRspInfoBO holds. All fields
 * are Strings with plain accessors and no validation or conversion.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape, and any change to
 * its fields or methods changes the version and breaks reading older serialized data.
 */
public class PaymentInsWebRspBo extends BaseRspInfoBO {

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
	
	/**
	 * 修改人
	 */
	private String updateOperId;
	
	/**
	 * 修改时间
	 */
	private String updateTime;
	
	/**
	 * 备注
	 */
	private String remark;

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

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	/**
	 * Update audit fields are independent of the creation fields; nothing here keeps them
	 * consistent or fills them automatically.
	 */
	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	/**
	 * A plain String; no time ordering against createTime is checked.
	 */
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// The printed label is PaymentInsRspBo, not this class's name, so log searches must use
		// that prefix; all eight own fields are quoted, and inherited fields are omitted.
		return "PaymentInsRspBo{" +
				"paymentInsId='" + paymentInsId + '\'' +
				", paymentInsName='" + paymentInsName + '\'' +
				", paymentInsMemo='" + paymentInsMemo + '\'' +
				", createOperId='" + createOperId + '\'' +
				", createTime='" + createTime + '\'' +
				", updateOperId='" + updateOperId + '\'' +
				", updateTime='" + updateTime + '\'' +
				", remark='" + remark + '\'' +
				'}';
	}
}
