/*
 * Carries reconciliation-result query criteria: a startDate/endDate pair held as Longs, a payment
 * institution id and a payment merchant id string. Each is a nullable property with plain
 * accessors. The class does not check that startDate is at most endDate, nor that either bound is
 * set.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 对账结果查询条件
 */
public class QryBillResultPo implements Serializable {

    private static final long serialVersionUID = 1681084041264006559L;

    private Long startDate;
    private Long endDate;
    /**
     * paymentIns is a numeric Long while paymentMchId is a String; the two are set independently
     * and not cross-checked.
     */
    private Long paymentIns;
    private String paymentMchId;

    public Long getStartDate() {
        return startDate;
    }

    public void setStartDate(Long startDate) {
        this.startDate = startDate;
    }

    public Long getEndDate() {
        return endDate;
    }

    public void setEndDate(Long endDate) {
        this.endDate = endDate;
    }

    public Long getPaymentIns() {
        return paymentIns;
    }

    public void setPaymentIns(Long paymentIns) {
        this.paymentIns = paymentIns;
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    @Override
    public String toString() {
        return "QryBillResultPo{" +
                "startDate=" + startDate +
                ", endDate=" + endDate +
                ", paymentIns=" + paymentIns +
                ", paymentMchId='" + paymentMchId + "'" +
                '}';
    }
}
