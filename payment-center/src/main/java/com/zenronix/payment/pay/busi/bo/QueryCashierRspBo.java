/*
 * Response bean extending BaseRspInfoBO that describes one cashier template. It carries the
 * template's code, name and path, a validity flag, who created and last changed it and when, and a
 * remark. It only stores values. Nothing here enforces the 0/1 range named in the flag's comment,
 * or keeps updateTime at or after createTime.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.Date;

public class QueryCashierRspBo extends BaseRspInfoBO {
    private static final long serialVersionUID = 102593248083612503L;

    /** 收银台模板编码 */
    private String cashierTemplate;
    /** 收银台模板名称 */
    private String cashierTemplateName;
    /** 收银台模板路径 */
    private String cashierTemplateUrl;
    /** 状态 0-无效 1-有效*/
    private String flag;
    /** 创建人 */
    private String createOperId;
    /** 创建时间 */
    private Date createTime;
    /** 更新人 */
    private String updateOperId;
    /** 修改时间 */
    private Date updateTime;
    /** 备注 */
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

    public String getFlag() {
        return flag;
    }

    /**
     * Accepts any string. The 0-invalid / 1-valid meaning from the field comment is not checked,
     * so readers of the flag get whatever string was stored.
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

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * Keeps the Date object passed in, not a copy, so mutating that Date afterwards also changes
     * this bean's createTime. The same holds for updateTime.
     */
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
        // Quotes the string fields but not the two Date fields, which print through Date.toString
        // in the JVM's default time zone. Fields of the superclass are left out.
        return "QueryCashierRspBo{" +
                "cashierTemplate='" + cashierTemplate + '\'' +
                ", cashierTemplateName='" + cashierTemplateName + '\'' +
                ", cashierTemplateUrl='" + cashierTemplateUrl + '\'' +
                ", flag='" + flag + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime=" + updateTime +
                ", remark='" + remark + '\'' +
                '}';
    }
}
