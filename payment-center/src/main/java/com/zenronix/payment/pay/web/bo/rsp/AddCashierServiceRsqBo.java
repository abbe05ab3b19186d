/*
 * Carries the result of adding a cashier template back to the web layer: the template's code, name
 * and address, the requester number, a default-template flag and audit details, on top of whatever
 * BaseRspInfoBO holds. Every field is a String read and written through plain accessors with no
 * checks, so nulls and any text format pass straight through.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class AddCashierServiceRsqBo extends BaseRspInfoBO {

	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized instances
	 * fail to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 8236917775102738266L;

	/**
	 * 收银台模板编号
	 */
	private String cashierTemplate;
	
	/**
	 * 收银台模板名称
	 */
	private String cashierTemplateName;
	
	/**
	 * 收银台地址
	 */
	private String cashierTemplateUrl;
	
	/**
	 * 请求方编号
	 */
	private String reqWay;
	
	/**
	 * 是否默认模板标识
	 */
	private String flag;
	
	/**
	 * 创建人
	 */
	private String createOperId;
	
	/**
	 * 创建时间
	 */
	private String createTime;
	
	/**
	 * 备注
	 */
	private String remark;

	public String getCashierTemplate() {
		return cashierTemplate;
	}

	public void setCashierTemplate(String cashierTemplate) {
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

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * Stored as free text; nothing here limits the flag to particular values, so producer and
	 * consumer must agree on the encoding.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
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
	 * Kept as a String, so no date parsing or format check happens here.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Prints only this class's eight fields, each wrapped in single quotes, with a null shown
		// as 'null'; it does not call super.toString(), so inherited response fields do not appear
		// in logs.
		return "AddCashierServiceRsqBo{" +
				"cashierTemplate='" + cashierTemplate + '\'' +
				", cashierTemplateName='" + cashierTemplateName + '\'' +
				", cashierTemplateUrl='" + cashierTemplateUrl + '\'' +
				", reqWay='" + reqWay + '\'' +
				", flag='" + flag + '\'' +
				", createOperId='" + createOperId + '\'' +
				", createTime='" + createTime + '\'' +
				", remark='" + remark + '\'' +
				'}';
	}
}
