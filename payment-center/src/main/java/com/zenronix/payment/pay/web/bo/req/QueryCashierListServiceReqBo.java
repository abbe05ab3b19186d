/*
 * Holds the filters of a paged cashier-template list query: ReqPage supplies the paging fields and
 * this class adds ten nullable String filters, stored as passed in with no parsing or checking.
 * Callers set only the fields they filter on and read them back through the getters. toString
 * joins all of them with the parent's text.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class QueryCashierListServiceReqBo extends ReqPage {

	/**
	 * A fixed serialVersionUID keeps Java serialization of this class stable while fields change;
	 * altering the number makes data written with the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 280615167095277427L;

	private String reqWay;
	private String cashierTemplate;
	/**
	 * Create and update times come as start/end pairs of raw text; nothing here checks their
	 * format or that start precedes end.
	 */
	private String createTimeStart;
	private String createTimeEnd;
	private String updateTimeStart;
	private String updateTimeEnd;
	private String cashierTemplateName;
	private String cashierTemplateUrl;
	/**
	 * A plain String with no allowed values enforced in this class.
	 */
	private String flag;
	private String remark;

	public String getReqWay() {
		return reqWay;
	}

	public void setReqWay(String reqWay) {
		this.reqWay = reqWay;
	}

	public String getCashierTemplate() {
		return cashierTemplate;
	}

	public void setCashierTemplate(String cashierTemplate) {
		this.cashierTemplate = cashierTemplate;
	}

	public String getCreateTimeStart() {
		return createTimeStart;
	}

	public void setCreateTimeStart(String createTimeStart) {
		this.createTimeStart = createTimeStart;
	}

	public String getCreateTimeEnd() {
		return createTimeEnd;
	}

	public void setCreateTimeEnd(String createTimeEnd) {
		this.createTimeEnd = createTimeEnd;
	}

	public String getUpdateTimeStart() {
		return updateTimeStart;
	}

	public void setUpdateTimeStart(String updateTimeStart) {
		this.updateTimeStart = updateTimeStart;
	}

	public String getUpdateTimeEnd() {
		return updateTimeEnd;
	}

	public void setUpdateTimeEnd(String updateTimeEnd) {
		this.updateTimeEnd = updateTimeEnd;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Each String is wrapped in single quotes and a null field prints as 'null'; the ReqPage
		// part follows after ", super=", so the text ends "remark='x'}, super=" plus whatever
		// ReqPage.toString returns.
		return "QueryCashierListServiceReqBo{reqWay='" + reqWay + "', cashierTemplate='" + cashierTemplate + "', createTimeStart='" + createTimeStart + "', createTimeEnd='" + createTimeEnd + "', updateTimeStart='" + updateTimeStart + "', updateTimeEnd='" + updateTimeEnd + "', cashierTemplateName='" + cashierTemplateName + "', cashierTemplateUrl='" + cashierTemplateUrl + "', flag='" + flag + "', remark='" + remark + "'}, super=" + super.toString();
	}
}
