/*
 * Holds the filter for looking up reconciliation differences: a bill date, a payment company id
 * and a payment-company merchant number used for single-merchant reconciliation, all in a mutable
 * Serializable bean.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillCompareDiffQueryReqBO implements Serializable {
    /**
     * Fixed serial version so serialized instances stay readable across builds while the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 8613797324205157305L;
    /**
     * 对账日期
     * yyyyMMdd
     */
    private Long billDate;

    /**
     * 支付公司id
     */
    private Long paymentInsId;

    /**
     * 支付商商户号-单个商户对账
     */
    private String paymentMchId;

    @Override
    public String toString() {
        return "BillPayDayReqBO{" +
                "billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                '}';
    }

    public String getPaymentMchId() {
        return paymentMchId;
    }

    public void setPaymentMchId(String paymentMchId) {
        this.paymentMchId = paymentMchId;
    }

    /**
     * billDate is an eight-digit Long (year, month, day) and is null until set.
     */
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
}
