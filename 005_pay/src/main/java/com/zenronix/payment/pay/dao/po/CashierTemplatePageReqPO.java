/*
 * Holds the cashier template fields as a request object that also inherits whatever state ReqPage
 * carries, so an instance can be passed wherever a ReqPage is expected. Each field is a plain
 * private property that its getter and setter read and write with no checks, so every field stays
 * null until it is set.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

import java.util.Date;

public class CashierTemplatePageReqPO extends ReqPage {
	/**
	 * The serial version is fixed; changing it stops instances serialized with the current value
	 * from deserializing.
	 */
	private static final long serialVersionUID = 506697660517693252L;
	private Long cashierTemplate;
    private String cashierTemplateName;
    private String cashierTemplateUrl;
    private String reqWay;
    private String flag;
    private String createOperId;
    /**
     * Date fields keep the object passed to the setter, and the getter returns that same object,
     * so changing it from outside also changes this request.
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

	@Override
	public String toString() {
		// Lists only the fields declared in this class and leaves out the inherited ReqPage state;
		// String values are wrapped in single quotes, and a null one prints as 'null'.
		return "CashierTemplatePageReqPO{" +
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
