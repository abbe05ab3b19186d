/*
 * Serializable request naming a bill date, a paymentInsId, a paymentMchId and the BillExecuteStep
 * to run. It offers plain getters and setters and a toString that prints every field.
 */
package com.zenronix.payment.bill;

import com.zenronix.payment.bill.constant.BillExecuteStep;

import java.io.Serializable;

public class BillExecuteRequest implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable across recompiles; change it
     * only if the serialized form must break.
     */
    private static final long serialVersionUID = -9034566344663166229L;
    private Long billDate;
    private Long paymentInsId;
    private String paymentMchId;
    private BillExecuteStep billExecuteStep;


    /**
     * Only paymentMchId is quoted. billExecuteStep is concatenated through its own toString, so a
     * null step prints as the bare word null.
     */
    @Override
    public String toString() {
        return "BillExecuteRequest{" +
                "billDate=" + billDate +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                ", billExecuteStep=" + billExecuteStep +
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

    public BillExecuteStep getBillExecuteStep() {
        return billExecuteStep;
    }

    public void setBillExecuteStep(BillExecuteStep billExecuteStep) {
        this.billExecuteStep = billExecuteStep;
    }

}
