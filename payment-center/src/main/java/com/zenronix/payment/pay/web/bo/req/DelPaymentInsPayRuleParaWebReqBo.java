/*
 * Pairs a paymentInsId with one paraId in a mutable Serializable bean whose accessors pass values
 * through unchecked.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class DelPaymentInsPayRuleParaWebReqBo implements Serializable {


    /**
     * Fixed serialization version. Altering it breaks deserializing instances written with the old
     * value.
     */
    private static final long serialVersionUID = -9208365677060223082L;
    private String paymentInsId;
    private String paraId;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getParaId() {
        return paraId;
    }

    public void setParaId(String paraId) {
        this.paraId = paraId;
    }

    @Override
    public String toString() {
        return "DelPaymentInsPayRuleParaWebReqBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", paraId='" + paraId + '\'' +
                '}';
    }
}
