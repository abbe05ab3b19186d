/*
 * Response bean built on RspInfoBO that adds a merchantId, a paymentInsId and a list of
 * BillPaymentMchInfoBO entries.
 */
package com.zenronix.payment.bill.busi.bo;

import java.util.List;

public class BillPaymentMchQueryRspBO extends RspInfoBO {

    private static final long serialVersionUID = 8235773687740109727L;

    // 商户id
    private Long merchantId;
    // 支付方式标识
    private Long paymentInsId;
    // 线上支付商户号集合
    private List<BillPaymentMchInfoBO> paymentMchIds;

    /**
     * Prints only the three fields declared here and never calls super.toString(), so no state
     * inherited from RspInfoBO shows up in the output.
     */
    @Override
    public String toString() {
        return "BillPaymentMchQueryRspBO{" +
                "merchantId=" + merchantId +
                ", paymentInsId=" + paymentInsId +
                ", paymentMchIds=" + paymentMchIds +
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

    public List<BillPaymentMchInfoBO> getPaymentMchIds() {
        return paymentMchIds;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through getPaymentMchIds; null is accepted.
     */
    public void setPaymentMchIds(List<BillPaymentMchInfoBO> paymentMchIds) {
        this.paymentMchIds = paymentMchIds;
    }
}
