/*
 * Paged query request for reconciliation log entries. It extends PayReqPageBo for paging and adds
 * fields that describe one check run: the config it ran under, the institution and merchant, the
 * outcome flag with its code and description, the bill date, the creation time, the downloaded
 * file's name and OSS path, and the raw institution response. All fields are nullable and change
 * only through the plain setters below, so any filter left unset stays null.
 */
package com.zenronix.payment.bill.comb.bo;

import com.zenronix.payment.pay.common.base.bo.PayReqPageBo;

import java.util.Date;

public class BillCheckLogReqBO extends PayReqPageBo {

//对账日志ID
    private Long logId;
//对账配置id
    private Long configId;
//支付机构ID
    private Long paymentInsId;
//支付机构商户ID
    private String paymentMchId;
//对账结果（1：成功、0：失败）
    private String lastResult;
//下次对账时间
    private Long nextDate;
//生效状态
    private String effFlag;
//账单日期
    private Long billDate;
//创建时间
    private Date createTime;
//结果描述code
    private String resultCode;
//结果描述
    private String resultDesc;
//文件名
    private String fileName;
//文件OSS路径
    private String fileOssPath;
//支付机构查询返回
    private String paymentInsData;

    /**
     * Prints every field declared here, including the whole paymentInsData text, so a large
     * institution response makes the log line just as large. Inherited paging fields are not
     * included.
     */
    @Override
    public String toString() {
        return "BillCheckLogReqBO{" +
                "logId=" + logId +
                ", configId=" + configId +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                ", lastResult='" + lastResult + '\'' +
                ", nextDate=" + nextDate +
                ", effFlag='" + effFlag + '\'' +
                ", billDate=" + billDate +
                ", createTime=" + createTime +
                ", resultCode='" + resultCode + '\'' +
                ", resultDesc='" + resultDesc + '\'' +
                ", fileName='" + fileName + '\'' +
                ", fileOssPath='" + fileOssPath + '\'' +
                ", paymentInsData='" + paymentInsData + '\'' +
                '}';
    }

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

    /**
     * createTime is a java.util.Date, while billDate and nextDate are Long, so a caller filtering
     * on time must supply the matching type for each field.
     */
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

    /**
     * fileName and fileOssPath are set separately, and nothing here keeps the path in step with
     * the name.
     */
    public String getFileOssPath() {
        return fileOssPath;
    }

    public void setFileOssPath(String fileOssPath) {
        this.fileOssPath = fileOssPath;
    }

    public String getPaymentInsData() {
        return paymentInsData;
    }

    /**
     * paymentInsData is a single String, so a structured institution response must be serialized
     * by the caller before it is set.
     */
    public void setPaymentInsData(String paymentInsData) {
        this.paymentInsData = paymentInsData;
    }
}
