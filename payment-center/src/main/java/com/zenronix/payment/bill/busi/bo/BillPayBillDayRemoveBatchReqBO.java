/*
 * Serializable request bean holding a billDate, a paymentInsId and a paymentMchId. The setters
 * store values unchecked, so any field may be null until it is set, and toString prints such a
 * field as null.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillPayBillDayRemoveBatchReqBO implements Serializable {

    /**
     * This UID is fixed, so instances serialized under it can still be read. Changing it makes
     * those instances fail to deserialize.
     */
    private static final long serialVersionUID = -7550621389707575790L;

    private Long billDate;
    private Long paymentInsId;
    private String paymentMchId;

    @Override
    public String toString() {
        return "BillPayBillDayRemoveBatchReqBO{" +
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
