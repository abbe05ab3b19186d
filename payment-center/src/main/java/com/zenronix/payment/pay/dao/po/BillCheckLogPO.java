/*
 * Carries one reconciliation execution log row as a serializable bean: private fields, one getter
 * and setter each with no checks or defaults, and a toString for logging. billDate and nextDate
 * are Long values while createTime is a java.util.Date, so any conversion between them happens
 * outside this class.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

/**
 * 对账执行日志 (P_BILL_CHECK_LOG)
 */
public class BillCheckLogPO implements Serializable {

    /**
     * A fixed id keeps serialized instances readable after recompiling, as long as the fields stay
     * compatible; change it only when a breaking field change is meant.
     */
    private static final long serialVersionUID = 2319975727506529052L;

    /**
     * Boxed types throughout, so every field starts as null and an unset numeric column stays null
     * rather than 0.
     */
    private Long logId;
    private Long configId;
    private Long paymentInsId;
    private String paymentMchId;
    private String lastResult;
    /**
     * Held as a number rather than a Date; its format is set by whoever writes it.
     */
    private Long nextDate;
    private String effFlag;
    private Long billDate;
    private Date createTime;
    private String resultCode;
    private String resultDesc;
    private String fileName;
    private String fileOssPath;
    private String paymentInsData;

    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    public String getLastResult() {
        return lastResult;
    }

    public void setLastResult(String lastResult) {
        this.lastResult = lastResult;
    }

    public Long getNextDate() {
        return nextDate;
    }

    public void setNextDate(Long nextDate) {
        this.nextDate = nextDate;
    }

    public String getEffFlag() {
        return effFlag;
    }

    public void setEffFlag(String effFlag) {
        this.effFlag = effFlag;
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getResultCode() {
        return resultCode;
    }

    public void setResultCode(String resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public void setResultDesc(String resultDesc) {
        this.resultDesc = resultDesc;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileOssPath() {
        return fileOssPath;
    }

    public void setFileOssPath(String fileOssPath) {
        this.fileOssPath = fileOssPath;
    }

    public String getPaymentInsData() {
        return paymentInsData;
    }

    public void setPaymentInsData(String paymentInsData) {
        this.paymentInsData = paymentInsData;
    }

    @Override
    public String toString() {
        // String fields are wrapped in single quotes and numbers and dates are not, so a null
        // string prints as 'null' and a null number as a bare null; the Date uses its default
        // toString.
        return "BillCheckLogPO{" +
                "logId=" + logId +
                ", configId=" + configId +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + "'" +
                ", lastResult='" + lastResult + "'" +
                ", nextDate=" + nextDate +
                ", effFlag='" + effFlag + "'" +
                ", billDate=" + billDate +
                ", createTime=" + createTime +
                ", resultCode='" + resultCode + "'" +
                ", resultDesc='" + resultDesc + "'" +
                ", fileName='" + fileName + "'" +
                ", fileOssPath='" + fileOssPath + "'" +
                ", paymentInsData='" + paymentInsData + "'" +
                '}';
    }
}
