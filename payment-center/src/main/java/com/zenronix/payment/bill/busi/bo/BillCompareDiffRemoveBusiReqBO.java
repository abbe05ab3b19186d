/*
 * Names the scope of reconciliation differences to remove (a bill date, a payment company id and a
 * payment-company merchant number) in a mutable Serializable bean with only accessors and
 * toString.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

/**
 * 移除对比差异的数据服务.
 */
public class BillCompareDiffRemoveBusiReqBO implements Serializable {
    private static final long serialVersionUID = -4356952790235439184L;
    /**
     * Bill date as a Long. The sibling diff request classes document the same field as an
     * eight-digit yyyyMMdd value.
     */
    private Long billDate;
    /**
     * Payment company id, typed the same as paymentInsId in the other bill request classes.
     */
    private Long paymentInsId;

    /**
     * 支付公司商户
     */
    private String paymentMchId;

    @Override
    public String toString() {
        return "BillCompareDiffRemoveBusiReqBO{" +
                "billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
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

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }
}
