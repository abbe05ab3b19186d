/*
 * Holds one named reconciliation parameter for a paymentInsId, made of a code, a display name, a
 * value and a remark. It is a plain mutable bean: setters store their arguments unchanged, and
 * toString reports all seven fields. Every field, the id included, stays null until set.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付机构对账参数 (P_REL_PAYMENT_BILL_PARA)
 */
public class PRelPaymentBillParaPo implements Serializable {

    private static final long serialVersionUID = -1550955096655599500L;

    private Long id;
    /**
     * Long wrapper, so a parameter not yet tied to a paymentInsId holds null rather than 0.
     */
    private Long paymentInsId;
    /**
     * paraCode, paraName and paraValue are independent strings. Nothing here keeps a code unique
     * or ties a name to a code.
     */
    private String paraCode;
    private String paraName;
    private String paraValue;
    private Date createTime;
    /**
     * Free text, printed in quotes by toString like the other string fields.
     */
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

    public String getParaCode() {
        return paraCode;
    }

    public void setParaCode(String paraCode) {
        this.paraCode = paraCode;
    }

    public String getParaName() {
        return paraName;
    }

    public void setParaName(String paraName) {
        this.paraName = paraName;
    }

    public String getParaValue() {
        return paraValue;
    }

    public void setParaValue(String paraValue) {
        this.paraValue = paraValue;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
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
        return "PRelPaymentBillParaPo{" +
                "id=" + id +
                ", paymentInsId=" + paymentInsId +
                ", paraCode='" + paraCode + "'" +
                ", paraName='" + paraName + "'" +
                ", paraValue='" + paraValue + "'" +
                ", createTime=" + createTime +
                ", remark='" + remark + "'" +
                '}';
    }
}
