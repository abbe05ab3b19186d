/*
 * Filter for a paged query of parameter rules, extending ReqPage, narrowed only by a nullable
 * paymentInsId. toString shows just that field.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * 支付参数规则分页查询条件
 */
public class PayRuleParaPageReqPo extends ReqPage {

    private static final long serialVersionUID = -1662537609271919199L;

    private Long paymentInsId;

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    @Override
    public String toString() {
        return "PayRuleParaPageReqPo{" +
                "paymentInsId=" + paymentInsId +
                '}';
    }
}
