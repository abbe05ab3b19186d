/*
 * Serializable bean for one reconciliation monitoring record, with only private fields, plain
 * accessors and a toString. Nothing here checks values or ties fields together; for example,
 * executeTime is stored as given and is not derived from startTime and endTime.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 对账执行监控 (P_BILL_COMPARE_MONITOR)
 */
public class BillCompareMonitorPO implements Serializable {

    /**
     * A fixed serialization id; keep it unless serialized instances are meant to become
     * incompatible.
     */
    private static final long serialVersionUID = 2838027868391795342L;

    private Long id;
    private Long billDate;
    private Long paymentInsId;
    /**
     * executeType and executeState are raw Integer codes, with no constants or range checks here.
     */
    private Integer executeType;
    private Integer executeState;
    private String exception;
    private Date startTime;
    private Date endTime;
    private Long executeTime;
    private Date createTime;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public Integer getExecuteType() {
        return executeType;
    }

    public void setExecuteType(Integer executeType) {
        this.executeType = executeType;
    }

    public Integer getExecuteState() {
        return executeState;
    }

    public void setExecuteState(Integer executeState) {
        this.executeState = executeState;
    }

    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    public Long getExecuteTime() {
        return executeTime;
    }

    public void setExecuteTime(Long executeTime) {
        this.executeTime = executeTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    @Override
    public String toString() {
        // Only exception is wrapped in quotes, so a null exception prints as 'null' and every
        // other null prints bare.
        return "BillCompareMonitorPO{" +
                "id=" + id +
                ", billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", executeType=" + executeType +
                ", executeState=" + executeState +
                ", exception='" + exception + "'" +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", executeTime=" + executeTime +
                ", createTime=" + createTime +
                '}';
    }
}
