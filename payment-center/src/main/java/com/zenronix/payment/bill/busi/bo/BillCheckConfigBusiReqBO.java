/*
 * Mutable holder for one reconciliation configuration entry: the payment institution and merchant
 * it applies to, the next reconciliation date, a processing-status flag, and the outcome, code and
 * description of the previous run. Values go in through setters and come out through getters
 * unchanged, with no validation, defaults or checks between fields, and toString joins all seven
 * for logs.
 */
package com.zenronix.payment.bill.busi.bo;

/**
 * 交易核对配置表
 */
public class BillCheckConfigBusiReqBO {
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
      处理状态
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
     * The date is stored as a boxed Long with no format or range check, so null means no date was
     * supplied.
     */
    public void setNextDate(Long nextDate) {
        this.nextDate = nextDate;
    }

    public String getEffFlag() {
        return effFlag;
    }

    /**
     * Any string is accepted; no set of allowed status values is enforced here.
     */
    public void setEffFlag(String effFlag) {
        this.effFlag = effFlag;
    }

    public String getLastResultCode() {
        return lastResultCode;
    }

    /**
     * Code and description are set separately, so nothing keeps them in step with each other or
     * with lastResult.
     */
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
     * Every field is printed unquoted, so a null string and the literal text "null" look the same
     * in the output.
     */
    @Override
    public String toString() {
        return "BillCheckConfigReqBO [paymentInsId=" + paymentInsId + ", paymentMchId=" + paymentMchId + ", lastResult="
                + lastResult + ", nextDate=" + nextDate + ", effFlag=" + effFlag + ", lastResultCode=" + lastResultCode + ", lastResultDesc="
                + lastResultDesc + "]";
    }

}
