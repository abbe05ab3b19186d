/*
 * Pairs a paymentInsId with one payMethod string in a mutable Serializable bean.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class DelPaymentInsPayMethodWebReqBo implements Serializable {


    private static final long serialVersionUID = -8457787634303413388L;
    private String paymentInsId;
    /**
     * Holds a single payMethod, not a list, so naming several takes several instances.
     */
    private String payMethod;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    @Override
    public String toString() {
        return "DelPaymentInsPayMethodWebReqBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", payMethod='" + payMethod + '\'' +
                '}';
    }
}
