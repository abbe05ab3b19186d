/*
 * Holds the three lookup keys for a pay-parameter query (merchant, pay method and payment
 * institution) as nullable Longs with plain accessors and no validation.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

public class PayProQueryPayParaBusiReqBo implements Serializable {

    private static final long serialVersionUID = -4103516082088640880L;

    private Long merchantId;

    private Long payMethod;

    private Long paymentInsId;

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    @Override
    public String toString() {
        // Prints all three keys and writes null for unset ones, so a log line shows exactly which
        // keys a request carried.
        return "PayProQueryPayParaBusiReqBo{" +
                "merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", paymentInsId=" + paymentInsId +
                '}';
    }
}
