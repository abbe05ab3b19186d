/*
 * Carries one nullable payment-institution id as a paged query condition on top of ReqPage; its
 * toString prints only that id and leaves out any state inherited from ReqPage.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * 支付机构分页查询条件
 */
public class PaymentInsPageReqPo extends ReqPage {

    private static final long serialVersionUID = -26677666818593144L;

    private Long paymentInsId;

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    @Override
    public String toString() {
        return "PaymentInsPageReqPo{" +
                "paymentInsId=" + paymentInsId +
                '}';
    }
}
