/*
 * Carries a change to a reconciliation run tracking record. It holds the bill date, payment
 * company id and execute type that identify the run, plus the new execute state and any exception
 * text. It is a mutable Serializable bean, and toString prints all five fields, quoting only the
 * string one.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

/**
 * ✨对账执行跟踪表修改
 */
public class BillCompareMonitorUpdateReqBO implements Serializable {

    private static final long serialVersionUID = -2206539687316294568L;

    /**
     * 账单日期
     */
    private Long billDate;
    /**
     * 支付公司id
     */
    private Long paymentInsId;

    /**
     * Execute type code, the same third key carried by the monitor create and query requests.
     */
    private Integer executeType;

    /**
     * 执行状态 0待执行，1执行中，2执行完成，3执行错误，4执行完成失败-重试，5执行完成重试失败，6不对账
     */
    private Integer executeState;
    /**
     * 执行完异常记录
     */
    private String exception;

    @Override
    public String toString() {
        return "BillCompareMonitorUpdateReqBO{" +
                "billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", executeType=" + executeType +
                ", executeState=" + executeState +
                ", exception='" + exception + '\'' +
                '}';
    }

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public Integer getExecuteType() {
        return executeType;
    }

    public void setExecuteType(Integer executeType) {
        this.executeType = executeType;
    }

    /**
     * The field doc lists states 0 through 6. The setter accepts any Integer, including null,
     * without checking that range.
     */
    public Integer getExecuteState() {
        return executeState;
    }

    public void setExecuteState(Integer executeState) {
        this.executeState = executeState;
    }

    /**
     * Holds the error as plain text, not as a Throwable, so no stack trace travels with it unless
     * the text itself contains one.
     */
    public String getException() {
        return exception;
    }

    public void setException(String exception) {
        this.exception = exception;
    }
}
