/*
 * Adds two bill date bounds, busiId and paymentInsId to whatever ReqPage provides, as a mutable
 * bean with direct accessors and a toString.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

public class BillCmpRsListQryWebReqBO extends ReqPage {

    private static final long serialVersionUID = -6512705661961581285L;
    /**
     * Both bounds are Strings, so this class neither parses them nor checks that billDateBegin
     * comes before billDateEnd.
     */
    private String billDateBegin;
    private String billDateEnd;
    private String busiId;
    private String paymentInsId;

    public String getBillDateBegin() {
        return billDateBegin;
    }

    public void setBillDateBegin(String billDateBegin) {
        this.billDateBegin = billDateBegin;
    }

    public String getBillDateEnd() {
        return billDateEnd;
    }

    public void setBillDateEnd(String billDateEnd) {
        this.billDateEnd = billDateEnd;
    }

    public String getBusiId() {
        return busiId;
    }

    public void setBusiId(String busiId) {
        this.busiId = busiId;
    }

    public String getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(String paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    @Override
    public String toString() {
        // Only the four fields declared here are printed. Inherited state from ReqPage is left out
        // because super.toString() is not called.
        return "BillCmpRsListQryWebReqBO{" +
                "billDateBegin='" + billDateBegin + '\'' +
                ", billDateEnd='" + billDateEnd + '\'' +
                ", busiId='" + busiId + '\'' +
                ", paymentInsId='" + paymentInsId + '\'' +
                '}';
    }
}
