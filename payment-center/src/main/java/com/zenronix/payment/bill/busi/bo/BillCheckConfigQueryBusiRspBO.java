/*
 * Serializable, mutable holder for one reconciliation configuration record: it adds the record key
 * configId to the institution, merchant, last result with its code and description, next date and
 * status flag. Setters store values as given and getters return them, with no validation or
 * defaults, so any field may be null. toString lists all eight fields for logs.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillCheckConfigQueryBusiRspBO implements Serializable {

    /**
     * Pinned so that serialized instances remain compatible when fields change; altering it breaks
     * reading of earlier serialized data.
     */
    private static final long serialVersionUID = 303213780242146624L;

    /**
     * id主键
     */
    private Long configId;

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
     * 下次对账日期（对账日期由客户端传）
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

    /**
     * String fields are single-quoted and the Long fields configId, paymentInsId and nextDate
     * printed bare, so a null string shows as 'null' and a null Long as null.
     */
    @Override
    public String toString() {
        return "BillCheckConfigQueryBusiRspBO{" +
                "configId=" + configId +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                ", lastResult='" + lastResult + '\'' +
                ", nextDate=" + nextDate +
                ", effFlag='" + effFlag + '\'' +
                ", lastResultCode='" + lastResultCode + '\'' +
                ", lastResultDesc='" + lastResultDesc + '\'' +
                '}';
    }

    public Long getConfigId() {
        return configId;
    }

    /**
     * No null or positivity check is made on the key.
     */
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

    /**
     * Stored as a boxed Long without format validation.
     */
    public void setNextDate(Long nextDate) {
        this.nextDate = nextDate;
    }

    public String getEffFlag() {
        return effFlag;
    }

    /**
     * Any text is accepted as the status flag.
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

    /**
     * Kept independently of lastResultCode; nothing ties the two together.
     */
    public void setLastResultDesc(String lastResultDesc) {
        this.lastResultDesc = lastResultDesc;
    }
}
