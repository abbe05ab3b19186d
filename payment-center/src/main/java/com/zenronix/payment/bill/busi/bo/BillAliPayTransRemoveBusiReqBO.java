/*
 * Request object that carries a bill date, a payment institution ID and a merchant ID as mutable
 * properties, with a toString for logging; nothing here checks the values, so any field may be
 * null.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

/**
 * @Description 入参
 */
public class BillAliPayTransRemoveBusiReqBO implements Serializable {

    /**
     * Pinned so that serialized instances stay readable after fields are added or removed;
     * changing it makes previously serialized data fail to deserialize.
     */
    private static final long serialVersionUID = -2357560630775475181L;

    private Long billDate;

    private Long paymentInsId;

    private String paymentMchId;

    /**
     * Long values print bare and the merchant ID in single quotes, so a null merchant ID appears
     * as 'null' while a null Long appears as null.
     */
    @Override
    public String toString() {
        return "BillAliPayTransRemoveBusiReqBO{" +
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
