/*
 * Carries the bill check configuration fields as a query request by extending ReqPage, adding them
 * beside whatever ReqPage already holds. Unlike BillCheckConfigPO it has no payCenterMerchant, and
 * its String setters store values untrimmed.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

public  class BillCheckConfigPageReqPO extends ReqPage {

    private Long configId;

    private Long paymentInsId;

    private String paymentMchId;

    private String lastResult;

    /**
     * nextDate is a Long here too, matching BillCheckConfigPO.
     */
    private Long nextDate;

    private String effFlag;

    private String lastResultCode;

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

    /**
     * Stored as given: " M1" keeps its leading space here, whereas
     * BillCheckConfigPO.setPaymentMchId would trim it to "M1".
     */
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
        // No trimming or null check; a null flag is simply stored.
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

    @Override
    public String toString() {
        // Prints only the fields declared here, with no super.toString(), so ReqPage values are
        // absent. String values are quoted, and a null String prints as 'null', e.g.
        // paymentMchId='null'.
        return "BillCheckConfigPageReqPO{" +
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
