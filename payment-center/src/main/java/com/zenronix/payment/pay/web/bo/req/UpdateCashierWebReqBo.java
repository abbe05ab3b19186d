/*
 * Carries the editable properties of a cashier template together with the acting operator, all as
 * Strings that the accessors store and return unchanged. Nothing here checks that the template
 * address is well formed or that flag holds a known status, so validation falls to the code that
 * applies the update. The class implements Serializable directly and has no paging fields.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class UpdateCashierWebReqBo implements Serializable {
    /**
     * Fixed serialization id; changing it makes instances serialized under the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = -4894904122286588691L;

    /*收银台模板标识*/
    private String cashierTemplate;
    /*收银台模板名称*/
    private String cashierTemplateName;
    /*收银台模板地址*/
    private String cashierTemplateUrl;
    /*状态*/
    private String flag;
    /*请求方式*/
    private String reqWay;
    /*操作员*/
    private String OperId;
    /*备注*/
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

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getReqWay() {
        return reqWay;
    }

    public void setReqWay(String reqWay) {
        this.reqWay = reqWay;
    }

    /**
     * The getter and setter expose the capitalised field OperId as the bean property operId. The
     * setter needs no this prefix because the differing case keeps the parameter from shadowing
     * the field.
     */
    public String getOperId() {
        return OperId;
    }

    public void setOperId(String operId) {
        OperId = operId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // The output labels the operator as OperId, following the field name rather than the
        // getter-derived property name, and a null value prints as 'null' inside the quotes.
        return "UpdateCashierWebReqBo{" +
                "cashierTemplate='" + cashierTemplate + '\'' +
                ", cashierTemplateName='" + cashierTemplateName + '\'' +
                ", cashierTemplateUrl='" + cashierTemplateUrl + '\'' +
                ", flag='" + flag + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", OperId='" + OperId + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
