/*
 * Wraps a single paymentInsId string in a Serializable bean. The setter stores any value, null
 * included, and toString prints it quoted.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class DelPaymentInsForPaycenterWebServiceReqBo implements Serializable {


    private static final long serialVersionUID = 5443821678717360190L;

    private String paymentInsId;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    @Override
    public String toString() {
        return "DelPaymentInsForPaycenterWebServiceReqBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                '}';
    }
}
