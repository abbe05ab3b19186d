/*
 * Holds one reconciliation configuration row: the config id, the payment institution's id and
 * name, the merchant number and id, the last result with its display name, the next reconciliation
 * date, the enable flag with its display name, and the institution's last code and message. It
 * only implements Serializable and does not extend BaseRspInfoBO, so it inherits no shared
 * response fields. There are no equals or hashCode overrides, so two instances with identical
 * values still compare by identity.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

public class BillCheckConfigQueryWebRspBo implements Serializable {
    /**
     * Fixed serialization id; changing it breaks deserialization of instances serialized under the
     * old id.
     */
    private static final long serialVersionUID = 5257047955627763584L;
    /**
     * 配置id
     */
    private String configId;
    /**
     * 支付机构id
     */
    private String paymentInsId;
    /**
     * 支付中心商户号
     */
    private Long payCenterMerchant;
    /**
     * 支付机构名称
     */
    private String paymentInsName;
    /**
     * 支付中心商户名称
     */
    private String paymentMchId;
    /**
     * 上次对账结果
     */
    private String lastResult;
    /**
     * 上次对账结果名称
     */
    private String lastResultName;
    /**
     * 下次对账时间
     */
    private String nextDate;
    /**
     * 是否启用对账
     */
    private String effFlag;
    /**
     * 是否启用对账名称
     */
    private String effFlagname;
    /**
     * 机构返回错误码
     */
    private String lastResultCode;
    /**
     * 机构返回提示信息或错误信息
     */
    private String lastResultDesc;

    /**
     * Wraps every value in single quotes, including the Long merchant number, so a null field
     * prints as 'null' and cannot be told apart from the text "null".
     */
    @Override
    public String toString() {
        return "BillCheckConfigQueryWebRspBo{" +
                "configId='" + configId + '\'' +
                ", paymentInsId='" + paymentInsId + '\'' +
                ", payCenterMerchant='" + payCenterMerchant + '\'' +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", paymentMchId='" + paymentMchId + '\'' +
                ", lastResult='" + lastResult + '\'' +
                ", lastResultName='" + lastResultName + '\'' +
                ", nextDate='" + nextDate + '\'' +
                ", effFlag='" + effFlag + '\'' +
                ", effFlagname='" + effFlagname + '\'' +
                ", lastResultCode='" + lastResultCode + '\'' +
                ", lastResultDesc='" + lastResultDesc + '\'' +
                '}';
    }

    /**
     * The only non-String field; it stays null until set, so unboxing it into a long throws
     * NullPointerException.
     */
    public Long getPayCenterMerchant() {
        return payCenterMerchant;
    }

    public void setPayCenterMerchant(Long payCenterMerchant) {
        this.payCenterMerchant = payCenterMerchant;
    }

    public String getConfigId() {
        return configId;
    }

    public void setConfigId(String configId) {
        this.configId = configId;
    }

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    /**
     * The code and its display text are separate fields; setting one never updates lastResultName,
     * so callers must fill both.
     */
    public String getLastResult() {
        return lastResult;
    }

    public void setLastResult(String lastResult) {
        this.lastResult = lastResult;
    }

    /**
     * Kept as a String with no parsing or format check here, so its layout is whatever the filler
     * supplies.
     */
    public String getNextDate() {
        return nextDate;
    }

    public void setNextDate(String nextDate) {
        this.nextDate = nextDate;
    }

    /**
     * Like lastResult, the flag and effFlagname are independent and nothing keeps them consistent.
     */
    public String getEffFlag() {
        return effFlag;
    }

    public void setEffFlag(String effFlag) {
        this.effFlag = effFlag;
    }

    /**
     * Stored as given by the institution, together with lastResultDesc; neither is interpreted in
     * this class.
     */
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

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public String getLastResultName() {
        return lastResultName;
    }

    public void setLastResultName(String lastResultName) {
        this.lastResultName = lastResultName;
    }

    public String getEffFlagname() {
        return effFlagname;
    }

    public void setEffFlagname(String effFlagname) {
        this.effFlagname = effFlagname;
    }
}
