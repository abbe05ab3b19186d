/*
 * Holds one payment-parameter record: its id and name, the payment institution it belongs to, a
 * state string and audit columns, all as private fields with getters and setters that do no
 * checks. There is no equals or hashCode, so instances compare by identity.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**支付参数信息
 * 
 */
public class PayParaInfoPo implements Serializable {

	private static final long serialVersionUID = -6482640950134189308L;
	
	private Long payParaId;
	
	private String paraName;
	
	private Long paymentInsId;
	
	/**
	 * A free String; no allowed values are checked here.
	 */
	private String state;
	
	private String createOperId;
	
	private Date createTime;
	
	private String updateOperId;
	
	private Date updateTime;
	
	private String remark;

	public Long getPayParaId() {
		return payParaId;
	}

	public String getParaName() {
		return paraName;
	}

	public Long getPaymentInsId() {
		return paymentInsId;
	}

	public String getState() {
		return state;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public Date getUpdateTime() {
		return updateTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setPayParaId(Long payParaId) {
		this.payParaId = payParaId;
	}

	public void setParaName(String paraName) {
		this.paraName = paraName;
	}

	public void setPaymentInsId(Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public void setState(String state) {
		this.state = state;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Appends super.toString(), which here is Object's className@hexHashCode, so two instances
		// with identical fields still print differently. No field is quoted, so an empty name
		// shows as nothing after paraName= while a null shows the word null.
		return "PayParaInfoPo [payParaId=" + payParaId + ", paraName=" + paraName + ", paymentInsId=" + paymentInsId
				+ ", state=" + state + ", createOperId=" + createOperId + ", createTime=" + createTime
				+ ", updateOperId=" + updateOperId + ", updateTime=" + updateTime + ", remark=" + remark
				+ ", toString()=" + super.toString() + "]";
	}
	
	
}
