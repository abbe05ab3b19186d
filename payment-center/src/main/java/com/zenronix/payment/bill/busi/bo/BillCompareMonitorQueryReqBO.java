/*
 * Holds the three keys used to look up a reconciliation run tracking record: bill date, payment
 * company id and execute type. It can be filled either through setters or in one step through the
 * three-argument constructor.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

/**
 * ✨对账执行跟踪表查询
 */
public class BillCompareMonitorQueryReqBO implements Serializable {

    private static final long serialVersionUID = 2711886081825499630L;

    /**
     * 账单日期
     */
    private Long billDate;
    /**
     * 支付公司id
     */
    private Long paymentInsId;
    /**
     * 执行类型
     */
    private Integer executeType;

    /**
     * Declared explicitly because Java drops the implicit no-argument constructor once another
     * constructor exists. Code that creates the bean empty and then calls setters depends on it.
     */
    public BillCompareMonitorQueryReqBO() {
    }

    /**
     * Sets all three lookup keys at once, in the order bill date, payment company id, execute
     * type. Arguments are stored as given, nulls included.
     */
    public BillCompareMonitorQueryReqBO(Long billDate, Long paymentInsId, Integer executeType) {
        this.billDate = billDate;
        this.paymentInsId = paymentInsId;
        this.executeType = executeType;
    }

    @Override
    public String toString() {
        return "BillCompareMonitorQueryReqBO{" +
                "billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", executeType=" + executeType +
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
}
