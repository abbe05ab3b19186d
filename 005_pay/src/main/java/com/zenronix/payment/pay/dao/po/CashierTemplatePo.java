/*
 * Carries one cashier template record as plain serializable properties: an id, name, URL, request
 * way, flag, create and update operator and time pairs, and a remark. Every accessor just reads or
 * writes its field with no validation or derived value, so all values start as null and callers
 * decide what counts as set.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

public class CashierTemplatePo implements Serializable {
	
	/**
	 * Changing this value breaks deserialization of instances serialized with the current one.
	 */
	private static final long serialVersionUID = -5524026676239624636L;
	/**
	 * Wrapper types rather than primitives are used, so an unset id stays null instead of becoming
	 * 0.
	 */
	private Long cashierTemplate;
    private String cashierTemplateName;
    private String cashierTemplateUrl;
    private String reqWay;
    private String flag;
    private String createOperId;
    /**
     * Setters store the given Date reference and getters hand it back unchanged, so the caller and
     * this object share one mutable Date.
     */
    private Date createTime;
    private String updateOperId;
    private Date updateTime;
    private String remark;

	public Long getCashierTemplate() {
		return cashierTemplate;
	}

	public void setCashierTemplate(Long cashierTemplate) {
		this.cashierTemplate = cashierTemplate;
	}

	public String getCashierTemplateName() {
		return cashierTemplateName;
	}

	public void setCashierTemplateName(String cashierTemplateName) {
		this.cashierTemplateName = cashierTemplateName;
	}

	public String getCashierTemplateUrl() {
		return cashierTemplateUrl;
	}

	public void setCashierTemplateUrl(String cashierTemplateUrl) {
		this.cashierTemplateUrl = cashierTemplateUrl;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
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

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	@Override
	public String toString() {
		// Prints reqWay right after the URL even though its accessors sit last in the class.
		// Strings are single-quoted, numbers and dates are not, and nulls print as null.
		return "CashierTemplatePo{" +
				"cashierTemplate=" + cashierTemplate +
				", cashierTemplateName='" + cashierTemplateName + '\'' +
				", cashierTemplateUrl='" + cashierTemplateUrl + '\'' +
				", reqWay='" + reqWay + '\'' +
				", flag='" + flag + '\'' +
				", createOperId='" + createOperId + '\'' +
				", createTime=" + createTime +
				", updateOperId='" + updateOperId + '\'' +
				", updateTime=" + updateTime +
				", remark='" + remark + '\'' +
				'}';
	}
}
