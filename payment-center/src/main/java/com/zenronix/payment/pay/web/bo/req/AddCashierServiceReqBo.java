/*
 * Holds seven strings for one cashierTemplate entry as a mutable Serializable bean with direct
 * accessors and a toString. No field is validated here, and flag is free text with no allowed
 * values defined in this class.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class AddCashierServiceReqBo implements Serializable {

    private static final long serialVersionUID = -8268435234167922676L;

    private String cashierTemplate;
    private String cashierTemplateName;
    private String cashierTemplateUrl;
    private String reqWay;
    private String flag;
    /**
     * The field is spelled OperId with a capital O, but its accessors are getOperId and setOperId.
     * Tools that work through the accessors see a property named operId, while tools that read
     * fields directly see OperId.
     */
    private String OperId;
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

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getOperId() {
        return OperId;
    }

    public void setOperId(String operId) {
        // The parameter operId differs from the field OperId only in case, so this plain
        // assignment reaches the field without a this qualifier.
        OperId = operId;
    }

    @Override
    public String toString() {
        // The label OperId follows the field name, not the accessor name.
        return "AddCashierServiceReqBo{" +
                "cashierTemplate='" + cashierTemplate + '\'' +
                ", cashierTemplateName='" + cashierTemplateName + '\'' +
                ", cashierTemplateUrl='" + cashierTemplateUrl + '\'' +
                ", reqWay='" + reqWay + '\'' +
                ", flag='" + flag + '\'' +
                ", OperId='" + OperId + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
