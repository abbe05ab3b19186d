/*
 * Carries one payment instance record as a mutable bean: an id, a name and a memo, the operator
 * and time of creation and of last change, and a remark. Values enter only through setters and
 * leave through getters, with no checks, defaults or derived fields. Every field therefore starts
 * null and stays whatever the caller last set.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 并联方案
 * 与支付有关的业务（支付宝、微信、批量提现等）共用一套方案
 * PMSS_PAYMENT_INS
 */
public class PaymentInsPo implements Serializable {

    /**
     * 支付方式-方案id
     */
    private Long paymentInsId;
    /**
     * 支付方式-方案名称
     */
    private String paymentInsName;
    /**
     * 支付方式-方案描述
     */
    private String paymentInsMemo;
    /**
     * 操作员-创建
     */
    private String createOperId;
    /**
     * 操作时间-创建
     */
    private Date createTime;
    /**
     * 操作员-修改
     */
    private String updateOperId;
    /**
     * 操作时间-修改
     */
    private Date updateTime;
    /**
     * 备注
     */
    private String remark;

    /**
     * The id is a Long wrapper, so a record whose id was never set reports null rather than 0.
     */
    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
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

    /**
     * Returns the stored Date itself, not a copy, so changing the returned object also changes
     * this record's creation time.
     */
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

    /**
     * Builds the text from every field in declaration order, printing null fields as the word
     * null. Text fields are wrapped in single quotes, while the id and the dates are not.
     */
    @Override
    public String toString() {
        return "PaymentInsPo{" +
                "paymentInsId=" + paymentInsId +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", paymentInsMemo='" + paymentInsMemo + '\'' +
                ", createOperId='" + createOperId + '\'' +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime=" + updateTime +
                ", remark='" + remark + '\'' +
                '}';
    }
}
