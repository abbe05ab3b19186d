/*
 * Mutable holder with the same seven reconciliation configuration fields as the request object:
 * institution ID, merchant number, last result with its code and description, next date and status
 * flag. Each setter stores its argument as given and each getter returns it, with no validation or
 * defaults, so a caller must fill every field it needs before the object is read. toString gathers
 * all fields into one line for logging.
 */
package com.zenronix.payment.bill.busi.bo;

/**
 * 交易核对配置表
 */
public class BillCheckConfigBusiRspBO {

    /**
     * 支付机构ID
     */
    private Long paymentInsId;

    /**
     * 支付机构商户号（单商户为数字2.0，多商户为商户号）
     */
    private String paymentMchId;

    /**
     * 上次对账结果
     */
    private String lastResult;

    /**
     * 下次对账日期（客户端传）
     */
    private Long nextDate;

    /**
     * 处理状态
     */
    private String effFlag;

    /**
     * 上次对账输出的结果代码
     */
    private String lastResultCode;
    /**
     * 上次对账输出的结果描述
     */
    private String lastResultDesc;

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    /**
     * Accepts null, which then also appears as null in toString.
     */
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

    /**
     * No check that the next date lies after any earlier run; any Long or null is stored.
     */
    public void setNextDate(Long nextDate) {
        this.nextDate = nextDate;
    }

    public String getEffFlag() {
        return effFlag;
    }

    /**
     * The status flag is free text here; no allowed values are enforced.
     */
    public void setEffFlag(String effFlag) {
        this.effFlag = effFlag;
    }

    public String getLastResultCode() {
        return lastResultCode;
    }

    public void setLastResultCode(String lastResultCode) {
        this.lastResultCode = lastResultCode;
    }

    public String getLastResultDesc() {
        return lastResultDesc;
    }

    public void setLastResultDesc(String lastResultDesc) {
        this.lastResultDesc = lastResultDesc;
    }

    /**
     * All values are printed without quotes, so empty strings show only as nothing between the
     * separators.
     */
    @Override
    public String toString() {
        return "AddBillCheckConfigReqBO [paymentInsId=" + paymentInsId + ", paymentMchId=" + paymentMchId
                + ", lastResult=" + lastResult + ", nextDate=" + nextDate + ", effFlag=" + effFlag + ", lastResultCode=" + lastResultCode + ", lastResultDesc="
                + lastResultDesc + "]";
    }

}
