/*
 * Describes one parameter rule for a paymentInsId, with code, name, memo, store type, two
 * flag-like strings, operator ids, create/update times and a remark. It is a mutable bean whose
 * setters store values unchanged and whose toString lists all thirteen fields. PayRuleParaPo
 * carries nearly the same fields, but noNeedInput has a different type and paymentInsMerchanted is
 * absent there.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付参数规则 (P_RULE_PAY_PARA)
 */
public class PayParaRulePo implements Serializable {

    private static final long serialVersionUID = 4041024103309011216L;

    /**
     * Long wrapper key, null until assigned.
     */
    private Long id;
    private Long paymentInsId;
    private String parameterCode;
    private String parameterName;
    private String parameterMemo;
    /**
     * Free-form String. This class checks none of its values.
     */
    private String storeType;
    /**
     * A String here but an Integer in PayRuleParaPo. Copying between the two needs an explicit
     * conversion, for example Integer.valueOf on this value, which throws NumberFormatException on
     * non-numeric text.
     */
    private String noNeedInput;
    /**
     * Present only in this class, not in PayRuleParaPo. Converting from this bean to that one
     * drops the value.
     */
    private String paymentInsMerchanted;
    /**
     * Operator ids and times for creation and update are four separate fields, each set only by
     * its own setter.
     */
    private String createOperId;
    private Date createTime;
    private String updateOperId;
    private Date updateTime;
    private String remark;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getParameterCode() {
        return parameterCode;
    }

    public void setParameterCode(String parameterCode) {
        this.parameterCode = parameterCode;
    }

    public String getParameterName() {
        return parameterName;
    }

    public void setParameterName(String parameterName) {
        this.parameterName = parameterName;
    }

    public String getParameterMemo() {
        return parameterMemo;
    }

    public void setParameterMemo(String parameterMemo) {
        this.parameterMemo = parameterMemo;
    }

    public String getStoreType() {
        return storeType;
    }

    public void setStoreType(String storeType) {
        this.storeType = storeType;
    }

    public String getNoNeedInput() {
        return noNeedInput;
    }

    public void setNoNeedInput(String noNeedInput) {
        this.noNeedInput = noNeedInput;
    }

    public String getPaymentInsMerchanted() {
        return paymentInsMerchanted;
    }

    public void setPaymentInsMerchanted(String paymentInsMerchanted) {
        this.paymentInsMerchanted = paymentInsMerchanted;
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
        // Prints all fields, with strings in single quotes. A null noNeedInput shows as 'null'
        // here but as bare null in PayRuleParaPo's output.
        return "PayParaRulePo{" +
                "id=" + id +
                ", paymentInsId=" + paymentInsId +
                ", parameterCode='" + parameterCode + "'" +
                ", parameterName='" + parameterName + "'" +
                ", parameterMemo='" + parameterMemo + "'" +
                ", storeType='" + storeType + "'" +
                ", noNeedInput='" + noNeedInput + "'" +
                ", paymentInsMerchanted='" + paymentInsMerchanted + "'" +
                ", createOperId='" + createOperId + "'" +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + "'" +
                ", updateTime=" + updateTime +
                ", remark='" + remark + "'" +
                '}';
    }
}
