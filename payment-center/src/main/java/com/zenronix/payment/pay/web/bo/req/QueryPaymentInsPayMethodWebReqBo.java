/*
 * Paged request that filters by payment institution id, name and noNeedInput, all held as raw
 * Strings with no checks. Paging comes from ReqPage, and toString prints only the three filters.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

public class QueryPaymentInsPayMethodWebReqBo extends ReqPage{
    private static final long serialVersionUID = -5670444725703905027L;

    private String paymentInsId;
    private String paymentInsName;
    /**
     * noNeedInput is a String rather than a boolean, so no values are enforced; the reader decides
     * what counts as set.
     */
    private String noNeedInput;

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public String getPaymentInsName() {
        return paymentInsName;
    }

    public void setPaymentInsName(String paymentInsName) {
        this.paymentInsName = paymentInsName;
    }

    public String getNoNeedInput() {
        return noNeedInput;
    }

    public void setNoNeedInput(String noNeedInput) {
        this.noNeedInput = noNeedInput;
    }

    @Override
    public String toString() {
        return "QueryPaymentInsPayMethodWebReqBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", noNeedInput='" + noNeedInput + '\'' +
                '}';
    }
}
