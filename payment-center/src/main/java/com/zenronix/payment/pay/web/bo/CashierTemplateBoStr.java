/*
 * Carries cashier template values as plain strings, times and codes included, along with whatever
 * BaseRspInfoBO inherits. No member does more than store a value or print all of them. Each field
 * starts as null and changes only through its setter.
 */
package com.zenronix.payment.pay.web.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Data object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class CashierTemplateBoStr extends BaseRspInfoBO {

	/**
	 * Fixed so that serialized instances stay readable while this value is unchanged. Changing it
	 * makes previously serialized instances fail with InvalidClassException on deserialization.
	 */
	private static final long serialVersionUID = 2003957455123383232L;

	private String cashierTemplate;
	private String createTime;
	/**
	 * Both times are strings, so nothing parses or checks them. Whatever format the caller sets is
	 * stored and printed as given.
	 */
	private String updateTime;
	/**
	 * flag with flagName, and reqWay with reqWayName, are separate fields. Setting one never
	 * updates its partner, so callers must fill both.
	 */
	private String flagName;
	private String reqWayName;
	private String cashierTemplateName;
	private String cashierTemplateUrl;
	private String reqWay;
	private String flag;
	private String createOperId;
	private String updateOperId;
	private String remark;

	public String getCashierTemplate() {
		return cashierTemplate;
	}

	public void setCashierTemplate(String cashierTemplate) {
		this.cashierTemplate = cashierTemplate;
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

	public String getFlagName() {
		return flagName;
	}

	public void setFlagName(String flagName) {
		this.flagName = flagName;
	}

	public String getReqWayName() {
		return reqWayName;
	}

	public void setReqWayName(String reqWayName) {
		this.reqWayName = reqWayName;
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

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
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

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Prints every field in declaration order, then super.toString(). A null field prints as
		// 'null' in quotes, which looks the same as the text "null".
		return "CashierTemplateBoStr{cashierTemplate='" + cashierTemplate + "', createTime='" + createTime + "', updateTime='" + updateTime + "', flagName='" + flagName + "', reqWayName='" + reqWayName + "', cashierTemplateName='" + cashierTemplateName + "', cashierTemplateUrl='" + cashierTemplateUrl + "', reqWay='" + reqWay + "', flag='" + flag + "', createOperId='" + createOperId + "', updateOperId='" + updateOperId + "', remark='" + remark + "'}, super=" + super.toString();
	}
}
