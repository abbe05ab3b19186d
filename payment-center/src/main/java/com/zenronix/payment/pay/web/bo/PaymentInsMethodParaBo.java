/*
 * Holds one record's string fields and two lists as a mutable bean that inherits from
 * BaseRspInfoBO, with one getter and one setter per declared field and a toString that prints
 * them. Nothing here validates, defaults or copies. Every accessor reads or writes its field
 * directly, so a later getter returns exactly what the last setter stored.
 */
package com.zenronix.payment.pay.web.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import java.util.List;

public class PaymentInsMethodParaBo extends BaseRspInfoBO {

    /**
     * Fixed serialization version. Changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -1476011948374093611L;
    private String paymentInsId;
    private String paymentInsName;
    private String paymentInsMemo;
    private String createOperId;
    /**
     * Both time fields are plain Strings, so this class enforces no date format. Any text set here
     * is returned and printed unchanged.
     */
    private String createTime;
    private String updateOperId;
    private String updateTime;
    private String remark;

    /**
     * CodePayMethodStr is not imported, so it resolves from this same package. The setter keeps
     * the caller's list reference rather than a copy, so adding to that list afterwards also
     * changes this object.
     */
    private List<CodePayMethodStr> payMethodList;
    private List<PayRuleParaBoStr> payParaList;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public String getPaymentInsMemo() {
        return paymentInsMemo;
    }

    public void setPaymentInsMemo(String paymentInsMemo) {
        this.paymentInsMemo = paymentInsMemo;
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

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<CodePayMethodStr> getPayMethodList() {
        return payMethodList;
    }

    public void setPayMethodList(List<CodePayMethodStr> payMethodList) {
        this.payMethodList = payMethodList;
    }

    public List<PayRuleParaBoStr> getPayParaList() {
        return payParaList;
    }

    public void setPayParaList(List<PayRuleParaBoStr> payParaList) {
        this.payParaList = payParaList;
    }

    @Override
    public String toString() {
        // Only fields declared here are printed, because super.toString() is not called. A null
        // string prints quoted, as remark='null', while a null list prints as bare null.
        return "PaymentInsMethodParaBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", paymentInsMemo='" + paymentInsMemo + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime='" + createTime + '\'' +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime='" + updateTime + '\'' +
                ", remark='" + remark + '\'' +
                ", payMethodList=" + payMethodList +
                ", payParaList=" + payParaList +
                '}';
    }
}
