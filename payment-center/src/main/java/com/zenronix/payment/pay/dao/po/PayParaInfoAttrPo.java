/*
 * Stores one attribute of a payment parameter configuration as a string code and a string value.
 * It is linked to its configuration by payParaId and stamped with the creating and updating
 * operators and times. It is a plain Serializable bean with a no-argument constructor, one getter
 * and setter per field, and a toString that lists the fields.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 参数配置表属性
 * 
 *
 */
public class PayParaInfoAttrPo implements Serializable {

	/**
	 * Pinned so serialized forms stay compatible while unchanged; a different value makes
	 * deserialization of older data fail.
	 */
	private static final long serialVersionUID = 1857383484974792044L;

	/**
	 * 属性id
	 */
	private Long attrId;

	/**
	 * 支付配置id
	 */
	private Long payParaId;

	/**
	 * 属性编码
	 */
	private String attrCode;

	/**
	 * 属性值
	 */
	private String attrValue;

	/**
	 * 创建人
	 */
	private String createOperId;

	/**
	 * 创建时间
	 */
	private Date createTime;

	/**
	 * 更新人
	 */
	private String updateOperId;

	/**
	 * 更新时间
	 */
	private Date updateTime;

	/**
	 * 备注
	 */
	private String remark;

	/**
	 * Every field starts null and is filled through the setters.
	 */
	public PayParaInfoAttrPo() {
	}

	public Long getAttrId() {
		return attrId;
	}

	public Long getPayParaId() {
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

	public void setAttrId(Long attrId) {
		this.attrId = attrId;
	}

	public void setPayParaId(Long payParaId) {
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

	/**
	 * Appends super.toString(), which is Object's class name, an @ and the hex identity hash, so
	 * two instances with equal fields still print differently. equals and hashCode are not
	 * overridden, so instances compare by identity.
	 */
	@Override
	public String toString() {
		return "PayParaInfoAttrPo [attrId=" + attrId + ", payParaId=" + payParaId + ", attrCode=" + attrCode
				+ ", attrValue=" + attrValue + ", createOperId=" + createOperId + ", createTime=" + createTime
				+ ", updateOperId=" + updateOperId + ", updateTime=" + updateTime + ", remark=" + remark
				+ ", toString()=" + super.toString() + "]";
	}
}
