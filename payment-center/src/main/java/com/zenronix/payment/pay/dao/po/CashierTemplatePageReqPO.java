/*
 * Extends ReqPage and adds the same template fields as CashierTemplatePo plus a list of cashier
 * ids, so one object can hold the query conditions for cashier templates together with whatever
 * ReqPage contributes. Each accessor only stores or returns its field, so any field the caller
 * leaves unset stays null, and how null or empty values narrow a query is decided by whatever
 * consumes this object.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

import java.util.Date;
import java.util.List;

public class CashierTemplatePageReqPO extends ReqPage {


	/**
	 * Declared here with a fixed value; changing it makes previously serialized instances of this
	 * class unreadable.
	 */
	private static final long serialVersionUID = 506697660517693252L;
	/**
     * 收银台模板ID
     */
    private Long cashierTemplate;

    /**
     * 收银台CODE
     */
    private String cashierCode;

    /**
     * 收银台模板名称
     */
    private String cashierTemplateName;

    /**
     * 收银台模板地址
     */
    private String cashierTemplateUrl;

    /**
     * 请求方式（WECHAT微信，APP，PC）
     */
    private String reqWay;

    /**
     * 标志（Enable启用,Disable禁用,Deleted删除）
     */
    private String flag;

    /**
     * 创建操作员
     */
    private String createOperId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 变更操作员
     */
    private String updateOperId;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 备注
     */
    private String remark;
    /**
     * 收银台ID
     */
    private List<Long> cashierId;

	/**
	 * Returns the stored list itself rather than a copy, so changes the caller makes to it also
	 * change this request.
	 */
	public List<Long> getCashierId() {
		return cashierId;
	}

	/**
	 * Stores the given reference as is: null, an empty list and a list with duplicate ids are all
	 * kept unchanged, and later edits to the caller's list show through here.
	 */
	public void setCashierId(List<Long> cashierId) {
		this.cashierId = cashierId;
	}

	/**
	 * cashierCode is a String code kept apart from the numeric cashierTemplate id, so the two can
	 * be set independently.
	 */
	public String getCashierCode() {
		return cashierCode;
	}

	public void setCashierCode(String cashierCode) {
		this.cashierCode = cashierCode;
	}

	/**
     * 获取收银台模板ID
     *
     * @return CASHIER_TEMPLATE - 收银台模板ID
     */
    public Long getCashierTemplate() {
        return cashierTemplate;
    }

    /**
     * 设置收银台模板ID
     *
     * @param cashierTemplate 收银台模板ID
     */
    public void setCashierTemplate(Long cashierTemplate) {
        this.cashierTemplate = cashierTemplate;
    }

    /**
     * 获取收银台模板名称
     *
     * @return CASHIER_TEMPLATE_NAME - 收银台模板名称
     */
    public String getCashierTemplateName() {
        return cashierTemplateName;
    }

    /**
     * 设置收银台模板名称
     *
     * @param cashierTemplateName 收银台模板名称
     */
    public void setCashierTemplateName(String cashierTemplateName) {
        this.cashierTemplateName = cashierTemplateName;
    }

    /**
     * 获取收银台模板地址
     *
     * @return CASHIER_TEMPLATE_URL - 收银台模板地址
     */
    public String getCashierTemplateUrl() {
        return cashierTemplateUrl;
    }

    /**
     * 设置收银台模板地址
     *
     * @param cashierTemplateUrl 收银台模板地址
     */
    public void setCashierTemplateUrl(String cashierTemplateUrl) {
        this.cashierTemplateUrl = cashierTemplateUrl;
    }

    /**
     * 获取标志（Enable启用,Disable禁用,Deleted删除）
     *
     * @return FLAG - 标志（Enable启用,Disable禁用,Deleted删除）
     */
    public String getFlag() {
        // Returns the flag exactly as stored; no check here maps it to enabled, disabled or
        // deleted.
        return flag;
    }

    /**
     * 设置标志（Enable启用,Disable禁用,Deleted删除）
     *
     * @param flag 标志（Enable启用,Disable禁用,Deleted删除）
     */
    public void setFlag(String flag) {
        this.flag = flag;
    }

    /**
     * 获取创建操作员
     *
     * @return CREATE_OPER_ID - 创建操作员
     */
    public String getCreateOperId() {
        return createOperId;
    }

    /**
     * 设置创建操作员
     *
     * @param createOperId 创建操作员
     */
    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    /**
     * 获取创建时间
     *
     * @return CREATE_TIME - 创建时间
     */
    public Date getCreateTime() {
        return createTime;
    }

    /**
     * 设置创建时间
     *
     * @param createTime 创建时间
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 获取变更操作员
     *
     * @return UPDATE_OPER_ID - 变更操作员
     */
    public String getUpdateOperId() {
        return updateOperId;
    }

    /**
     * 设置变更操作员
     *
     * @param updateOperId 变更操作员
     */
    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    /**
     * 获取修改时间
     *
     * @return UPDATE_TIME - 修改时间
     */
    public Date getUpdateTime() {
        return updateTime;
    }

    /**
     * 设置修改时间
     *
     * @param updateTime 修改时间
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * 获取备注
     *
     * @return REMARK - 备注
     */
    public String getRemark() {
        return remark;
    }

    /**
     * 设置备注
     *
     * @param remark 备注
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
    /**
     * reqWay, like flag, is free text; nothing here restricts it to the values listed in its field
     * comment.
     */
    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

	/**
	 * String fields are wrapped in single quotes, so a null value prints as 'null' and an empty
	 * one as ''; cashierId uses List.toString, so ids 3 and 7 print as cashierId=[3, 7];
	 * super.toString is not called, so inherited ReqPage members are not printed.
	 */
	@Override
	public String toString() {
		return "CashierTemplatePageReqPO{" +
				"cashierTemplate=" + cashierTemplate +
				", cashierCode='" + cashierCode + '\'' +
				", cashierTemplateName='" + cashierTemplateName + '\'' +
				", cashierTemplateUrl='" + cashierTemplateUrl + '\'' +
				", reqWay='" + reqWay + '\'' +
				", flag='" + flag + '\'' +
				", createOperId='" + createOperId + '\'' +
				", createTime=" + createTime +
				", updateOperId='" + updateOperId + '\'' +
				", updateTime=" + updateTime +
				", remark='" + remark + '\'' +
				", cashierId=" + cashierId +
				'}';
	}
}
