/*
 * Serializable bean tying a merchantId to a payParaId, a paymentInsId and a paymentMchId. It is
 * the element type of the list in BillPaymentMchQueryRspBO, whose toString prints each element
 * through the toString here.
 */
package com.zenronix.payment.bill.busi.bo;

import java.io.Serializable;

public class BillPaymentMchInfoBO implements Serializable {

    private static final long serialVersionUID = -7399909482617377504L;

    private Long merchantId;
    private Long payParaId;
    private Long paymentInsId;
    private String paymentMchId;

    /**
     * Prints the three Long fields bare and quotes only paymentMchId, e.g. merchantId=1,
     * payParaId=2, paymentInsId=3, paymentMchId='m1'. A null field appears as null.
     */
    @Override
    public String toString() {
        return "BillPaymentMchInfoBO{" +
                "merchantId=" + merchantId +
                ", payParaId=" + payParaId +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchId='" + paymentMchId + '\'' +
                '}';
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public Long getPayParaId() {
        return payParaId;
    }

    public void setPayParaId(Long payParaId) {
        this.payParaId = payParaId;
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
