/*
 * Paged query request for reconciliation configuration rows. It extends PayReqPageBo, so paging
 * fields come from the parent, and adds nullable filter fields for the config id, payment
 * institution, merchant, last result with its code and description, next check time and effective
 * flag. Each getter and setter reads or writes one field directly, with no checks or defaults, so
 * a filter the caller never sets stays null.
 */
package com.zenronix.payment.bill.comb.bo;

import com.zenronix.payment.pay.common.base.bo.PayReqPageBo;

public class BillCheckConfigReqBO extends PayReqPageBo {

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

    /**
     * nextDate is a Long rather than a Date, so whoever sets it decides the time unit or format.
     */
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
     * Prints only the fields declared in this class, not the inherited paging fields. String
     * values are wrapped in single quotes and Long values are not, so an unset string shows as
     * 'null' and an unset Long as null.
     */
    @Override
    public String toString() {
        return "BillCheckConfigReqBO{" +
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
