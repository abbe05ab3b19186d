/*
 * One day's entry in an income trend chart: the date plus income total, net income, income count,
 * refund total and refund count. Each value is held as a string, so the values are passed on as
 * already formatted and nothing is computed here. It implements Serializable directly and carries
 * no response status of its own.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * 收入趋势图单日信息
 */
public class QueryIncomeTrendChartBo implements Serializable {

    private static final long serialVersionUID = -4470654350340362273L;

    /** 日期 */
    private String oneDate;

    /** 总收入金额 */
    private String totalIncomeFee;

    /** 实收金额 */
    private String netIncomeFee;

    /** 总收入笔数 */
    private String incomeNumber;

    /** 退款总金额 */
    private String totalRefundFee;

    /** 退款笔数 */
    private String refundNumber;

    public String getOneDate() {
        return oneDate;
    }

    /**
     * The date is a plain string; no format or ordering is checked here.
     */
    public void setOneDate(String oneDate) {
        this.oneDate = oneDate;
    }

    public String getTotalIncomeFee() {
        return totalIncomeFee;
    }

    public void setTotalIncomeFee(String totalIncomeFee) {
        this.totalIncomeFee = totalIncomeFee;
    }

    /**
     * netIncomeFee is not derived from totalIncomeFee and totalRefundFee in this class; the caller
     * must set it alongside them.
     */
    public String getNetIncomeFee() {
        return netIncomeFee;
    }

    public void setNetIncomeFee(String netIncomeFee) {
        this.netIncomeFee = netIncomeFee;
    }

    /**
     * Counts are strings too, so no parsing or range check is done on them.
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

    @Override
    public String toString() {
        // Prints all six fields with string values in single quotes; unset fields show as 'null'.
        return "QueryIncomeTrendChartWebRspBo{" +
                "oneDate='" + oneDate + '\'' +
                ", totalIncomeFee='" + totalIncomeFee + '\'' +
                ", netIncomeFee='" + netIncomeFee + '\'' +
                ", incomeNumber='" + incomeNumber + '\'' +
                ", totalRefundFee='" + totalRefundFee + '\'' +
                ", refundNumber='" + refundNumber + '\'' +
                '}';
    }
}
