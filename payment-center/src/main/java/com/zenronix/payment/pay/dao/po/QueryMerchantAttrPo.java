/*
 * Carries two nullable Long criteria, merchantId and paymentInsId, for a merchant attribute query.
 * They are independent and use plain accessors, and toString prints both unquoted, so an unset one
 * shows as null.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;

/**
 * 商户支付参数查询条件
 */
public class QueryMerchantAttrPo implements Serializable {

    private static final long serialVersionUID = -3592858885944567326L;

    private Long merchantId;
    private Long paymentInsId;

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

    @Override
    public String toString() {
        return "QueryMerchantAttrPo{" +
                "merchantId=" + merchantId +
                ", paymentInsId=" + paymentInsId +
                '}';
    }
}
