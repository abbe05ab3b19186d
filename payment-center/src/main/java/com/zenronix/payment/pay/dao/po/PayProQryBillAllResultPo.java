/*
 * Groups four reconciliation summary keys: bill date, order type, paymentInsId and paymentMchId.
 * It is a mutable bean whose fields stay null until set, and toString lists all four.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 对账汇总查询条件
 */
public class PayProQryBillAllResultPo implements Serializable {

    private static final long serialVersionUID = 4573405793961763085L;

    /**
     * A Long, not a Date. This class fixes no format, so callers must agree on how the number
     * encodes a day.
     */
    private Long billDate;
    private String orderType;
    /**
     * paymentInsId is numeric while paymentMchId is a String. The two are set and compared
     * independently.
     */
    private Long paymentInsId;
    private String paymentMchId;

    public Long getBillDate() {
        return billDate;
    }

    public void setBillDate(Long billDate) {
        this.billDate = billDate;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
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

    @Override
    public String toString() {
        return "PayProQryBillAllResultPo{" +
                "billDate=" + billDate +
                ", orderType='" + orderType + "'" +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + "'" +
                '}';
    }
}
