/*
 * Paged request with one paymentInsId filter on top of the ReqPage paging fields. The accessors
 * pass the value through unchanged, and toString leaves out the inherited paging values.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

public class QueryPaymentInsWebReqBo extends ReqPage{
    private static final long serialVersionUID = 8080881227943104362L;

    private String paymentInsId;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    @Override
    public String toString() {
        return "QueryPaymentInsWebReqBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                '}';
    }
}
