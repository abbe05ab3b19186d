/*
 * Paged request that carries a single paymentInsId filter, with paging fields inherited from
 * ReqPage. The accessors pass the value through unchanged, and toString prints it, showing null as
 * 'null'.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

public class QueryPaymentInfParaWebReqBo extends ReqPage{
    private static final long serialVersionUID = -3148731058700875627L;

    private String paymentInsId;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    @Override
    public String toString() {
        return "QueryPaymentInfParaWebReqBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                '}';
    }
}
