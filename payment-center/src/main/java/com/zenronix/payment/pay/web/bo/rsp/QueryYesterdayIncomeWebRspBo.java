/*
 * Carries the previous day's income summary for display: total received, net received, number of
 * receipts, refunded amount and number of refunds, on top of the inherited response fields. Every
 * figure is a String, and no arithmetic or validation happens here.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class QueryYesterdayIncomeWebRspBo extends BaseRspInfoBO {

    /**
     *  总收款金额
     */
    private String totalIncomeFee;
    /**
     *  实收金额
     */
    private String netIncomeFee;
    /**
     *  收款笔数
     */
    private String incomeNumber;
    /**
     *  退款金额
     */
    private String totalRefundFee;
    /**
     * 退款笔数
     */
    private String refundNumber;


    /**
     * Amounts are plain text, so their unit and decimal format are set by whoever fills the
     * object.
     */
    public String getTotalIncomeFee() {
        return totalIncomeFee;
    }

    public void setTotalIncomeFee(String totalIncomeFee) {
        this.totalIncomeFee = totalIncomeFee;
    }

    /**
     * Not derived from the total and refund amounts here; it holds only what the setter received.
     */
    public String getNetIncomeFee() {
        return netIncomeFee;
    }

    public void setNetIncomeFee(String netIncomeFee) {
        this.netIncomeFee = netIncomeFee;
    }

    /**
     * A count held as text, so it must be parsed before any arithmetic.
     */
    public String getIncomeNumber() {
        return incomeNumber;
    }

    public void setIncomeNumber(String incomeNumber) {
        this.incomeNumber = incomeNumber;
    }

    public String getTotalRefundFee() {
        return totalRefundFee;
    }

    public void setTotalRefundFee(String totalRefundFee) {
        this.totalRefundFee = totalRefundFee;
    }

    public String getRefundNumber() {
        return refundNumber;
    }

    public void setRefundNumber(String refundNumber) {
        this.refundNumber = refundNumber;
    }

    /**
     * Quotes every value, so a null field prints as 'null'.
     */
    @Override
    public String toString() {
        return "QueryYesterdayIncomeWebRspBo{" +
                "totalIncomeFee='" + totalIncomeFee + '\'' +
                ", netIncomeFee='" + netIncomeFee + '\'' +
                ", incomeNumber='" + incomeNumber + '\'' +
                ", totalRefundFee='" + totalRefundFee + '\'' +
                ", refundNumber='" + refundNumber + '\'' +
                '}';
    }
}
