/*
 * Serializable request bean holding a billDate, a paymentInsId and a paymentMchId, the same fields
 * as BillPaymentTransRemoveBusiReqBO. The two types are distinct, so one cannot be passed where
 * the other is expected without copying the fields.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillSettleTransRemoveBusiReqBO implements Serializable {

    private static final long serialVersionUID = -6403841678284087820L;

    // 账单时间
    private Long billDate;
    // 支付方式标识
    private Long paymentInsId;
    // 支付方商户号
    private String paymentMchId;

    /**
     * Prints the two Long fields bare and paymentMchId in quotes, with null for unset values.
     */
    @Override
    public String toString() {
        return "BillSettleTransRemoveBusiReqBO{" +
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
