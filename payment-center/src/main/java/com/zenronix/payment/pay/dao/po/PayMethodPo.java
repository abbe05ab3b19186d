/*
 * Holds one pay method definition as a mutable bean. A Long payMethod key is tied to a
 * paymentInsId, with a name, type, status, icon, operator ids and times for creation and update,
 * plus a remark. Setters store their arguments unchanged, with no defaults. toString prints all
 * eleven fields for logging.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 支付方式 (P_CODE_PAY_METHOD)
 */
public class PayMethodPo implements Serializable {

    private static final long serialVersionUID = 3811619397869704434L;

    /**
     * Serves as this bean's identifier: there is no separate id field.
     */
    private Long payMethod;
    private String payMethodName;
    private Long paymentInsId;
    /**
     * Type and status are Strings. Any text is accepted, and they must be compared with equals,
     * not ==.
     */
    private String payType;
    private String payMethodStatus;
    private String payMethodIcon;
    /**
     * Operator ids are Strings, while the times beside them are Dates. The two pairs are set
     * independently, so one can be filled without the other.
     */
    private String createOperId;
    private Date createTime;
    private String updateOperId;
    /**
     * Not refreshed automatically by setters of other fields. Callers must set it on each change,
     * or it keeps its old value.
     */
    private Date updateTime;
    private String remark;

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getPayMethodStatus() {
        return payMethodStatus;
    }

    public void setPayMethodStatus(String payMethodStatus) {
        this.payMethodStatus = payMethodStatus;
    }

    public String getPayMethodIcon() {
        return payMethodIcon;
    }

    public void setPayMethodIcon(String payMethodIcon) {
        this.payMethodIcon = payMethodIcon;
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
        // Dates print through Date.toString in the JVM default time zone. String fields print
        // inside single quotes, with null shown as 'null'.
        return "PayMethodPo{" +
                "payMethod=" + payMethod +
                ", payMethodName='" + payMethodName + "'" +
                ", paymentInsId=" + paymentInsId +
                ", payType='" + payType + "'" +
                ", payMethodStatus='" + payMethodStatus + "'" +
                ", payMethodIcon='" + payMethodIcon + "'" +
                ", createOperId='" + createOperId + "'" +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + "'" +
                ", updateTime=" + updateTime +
                ", remark='" + remark + "'" +
                '}';
    }
}
