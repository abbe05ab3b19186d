/*
 * Serializable attribute row of a payment parameter. It holds an attribute id, the owning
 * parameter id, a code and value pair, and audit fields: creation and update operator ids with
 * Date timestamps. It holds data only, and toString lists every field, then appends Object's class
 * name and identity hash code.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;
import java.util.Date;

public class PayParaInfoAttrBo implements Serializable{
	
	private static final long serialVersionUID = -8549705800596725166L;
	private String attrId;
	/**
	 * Links this attribute to its payment parameter by id. Nothing here checks that the parameter
	 * exists.
	 */
	private String payParaId;
	/**
	 * The code and value form a pair, and both are free Strings with no validation here.
	 */
	private String attrCode;
	private String attrValue;
	private String createOperId;
	private Date createTime;
	private String updateOperId;
	private Date updateTime;
	private String remark;
	
	public String getAttrId() {
		return attrId;
	}
	public String getPayParaId() {
		return payParaId;
	}
	public String getAttrCode() {
		return attrCode;
	}
	public String getAttrValue() {
		return attrValue;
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
	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}
	public void setPayParaId(String payParaId) {
		this.payParaId = payParaId;
	}
	public void setAttrCode(String attrCode) {
		this.attrCode = attrCode;
	}
	public void setAttrValue(String attrValue) {
		this.attrValue = attrValue;
	}
	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}
	/**
	 * Dates are stored and returned by reference, so mutating a Date after passing it in, or after
	 * reading it out, changes this object's timestamp.
	 */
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
		return "PayParaInfoAttrBo [attrId=" + attrId + ", payParaId=" + payParaId + ", attrCode=" + attrCode
				+ ", attrValue=" + attrValue + ", createOperId=" + createOperId + ", createTime=" + createTime
				+ ", updateOperId=" + updateOperId + ", updateTime=" + updateTime + ", remark=" + remark
				+ ", toString()=" + super.toString() + "]";
	}
	

}
