/*
 * Response that returns one reconciliation configuration row to a caller. It extends RspInfoBO and
 * adds the same configuration fields as the matching request type. Each accessor reads or writes
 * one field directly, so any field the service leaves unfilled stays null. lastResult holds the
 * string flag (1 success, 0 failure) next to a separate result code and description.
 */
package com.zenronix.payment.bill.comb.bo;

import com.zenronix.payment.bill.busi.bo.RspInfoBO;

public class BillCheckConfigRspBO extends RspInfoBO {

//对账配置id
    private Long configId;
//支付机构ID
    private Long paymentInsId;
//支付机构商户ID
    private String paymentMchId;
//上次对账结果（1：成功、0：失败）
    private String lastResult;
//下次对账时间
    private Long nextDate;
//生效状态
    private String effFlag;
//上次对账结果code
    private String lastResultCode;
//上次对账结果描述
    private String lastResultDesc;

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

    /**
     * nextDate is kept as a Long, so its time unit or format is fixed by whoever sets it.
     */
    public void setNextDate(Long nextDate) {
        this.nextDate = nextDate;
    }

    public String getEffFlag() {
        return effFlag;
    }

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
     * Prints only the fields declared here. Whatever RspInfoBO declares does not appear, so a log
     * line of this object shows the configuration fields alone. String values are quoted and Long
     * values are not.
     */
    @Override
    public String toString() {
        return "BillCheckConfigRspBO{" +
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
}
