/*
 * Carries the data for adding a cashier template: its name, URL, status flag, creator, remark and
 * a list of links to payment methods. It is a plain serializable holder whose accessors read and
 * write the fields directly. Its toString gives a one-line dump of every field.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 支付收银台模板请求Bo
 */
public class AddCashierTemplateReqBo implements Serializable{

    /**
     * The value is fixed so the serialized form does not depend on a UID computed by the compiler.
     * Changing it makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 2883297774333910951L;
    //收银台模板名称
    private String cashierTemplateName;
    //收银台模板url
    private String cashierTemplateUrl;
    //状态
    private String flag;
    //创建人
    private String createOperId;
    //备注
    private String remark;
    //选择关联的支付方式列表
    private List<AddCashierTemplatePayMethodRelReqBo>  relList;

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

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<AddCashierTemplatePayMethodRelReqBo> getRelList() {
        return relList;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getRelList. A null list is kept as null.
     */
    public void setRelList(List<AddCashierTemplatePayMethodRelReqBo> relList) {
        this.relList = relList;
    }

    @Override
    public String toString() {
        // Null string fields print inside quotes as 'null', which looks the same as the text
        // "null". relList is rendered through each element's own toString.
        return "AddCashierTemplateReqBo{" +
                "cashierTemplateName='" + cashierTemplateName + '\'' +
                ", cashierTemplateUrl='" + cashierTemplateUrl + '\'' +
                ", flag='" + flag + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", remark='" + remark + '\'' +
                ", relList=" + relList +
                '}';
    }
}
