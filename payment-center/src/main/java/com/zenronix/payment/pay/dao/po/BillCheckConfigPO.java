/*
 * Holds one bill check configuration as a Serializable bean: institution and merchant identifiers,
 * a nextDate kept as Long, an effFlag, and the last result with its code and description. Every
 * String setter trims its argument and keeps null as null, while the Long setters store values
 * unchanged.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

public class BillCheckConfigPO implements Serializable {

    private Long configId;

    private Long paymentInsId;

    private Long payCenterMerchant;

    private String paymentMchId;

    private String lastResult;

    private Long nextDate;

    private String effFlag;

    private String lastResultCode;

    private String lastResultDesc;

    public Long getPayCenterMerchant() {
        return payCenterMerchant;
    }

    public void setPayCenterMerchant(Long payCenterMerchant) {
        this.payCenterMerchant = payCenterMerchant;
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
        // Trimming stores " M1 " as "M1"; the null check keeps a null argument from throwing
        // NullPointerException.
        this.paymentMchId = paymentMchId == null ? null : paymentMchId.trim();
    }

    public String getLastResult() {
        return lastResult;
    }

    public void setLastResult(String lastResult) {
        this.lastResult = lastResult == null ? null : lastResult.trim();
    }

    /**
     * nextDate is a Long rather than a Date, so any date arithmetic is done outside this class.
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
        // An all-space flag such as "  " trims to the empty string, not to null.
        this.effFlag = effFlag == null ? null : effFlag.trim();
    }

    public String getLastResultCode() {
        return lastResultCode;
    }

    public void setLastResultCode(String lastResultCode) {
        this.lastResultCode = lastResultCode == null ? null : lastResultCode.trim();
    }

    public String getLastResultDesc() {
        return lastResultDesc;
    }

    public void setLastResultDesc(String lastResultDesc) {
        this.lastResultDesc = lastResultDesc == null ? null : lastResultDesc.trim();
    }

}
