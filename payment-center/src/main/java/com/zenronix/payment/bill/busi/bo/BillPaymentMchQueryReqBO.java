/*
 * Serializable query bean holding a merchantId and a paymentInsId. Both are nullable wrappers that
 * stay null until set, and toString prints them bare.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillPaymentMchQueryReqBO implements Serializable {

    /**
     * This UID is fixed; changing it breaks deserialization of instances serialized under the
     * current value.
     */
    private static final long serialVersionUID = 2829416983017873783L;

    // 商户id
    private Long merchantId;
    // 支付方式id
    private Long paymentInsId;

    @Override
    public String toString() {
        return "BillPaymentMchQueryReqBO{" +
                "merchantId=" + merchantId +
                ", paymentInsId=" + paymentInsId +
                '}';
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }
}
