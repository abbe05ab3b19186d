/*
 * Serializable request bean with the same three fields as BillPayBillDayRemoveBatchReqBO and
 * BillSettleTransRemoveBusiReqBO: billDate, paymentInsId and paymentMchId. No setter validates, so
 * any field may be null.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillPaymentTransRemoveBusiReqBO implements Serializable {

    private static final long serialVersionUID = -6412033342112484582L;

    // 账单时间
    private Long billDate;
    // 支付方式标识
    private Long paymentInsId;
    // 支付方商户号
    private String paymentMchId;

    /**
     * Prints the Long fields bare and paymentMchId in quotes, e.g. paymentInsId=3,
     * paymentMchId='m1', with null shown for unset values.
     */
    @Override
    public String toString() {
        return "BillPaymentTransRemoveBusiReqBO{" +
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
