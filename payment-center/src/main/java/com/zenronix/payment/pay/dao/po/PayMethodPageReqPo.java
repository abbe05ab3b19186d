/*
 * Filter for a paged query of pay methods by paymentInsId, payMethod and payMethodName, extending
 * ReqPage. Each filter is a nullable wrapper or string.
 */
package com.zenronix.payment.pay.dao.po;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * 支付方式分页查询条件
 */
public class PayMethodPageReqPo extends ReqPage {

    private static final long serialVersionUID = -309311393722938691L;

    private Long paymentInsId;
    private Long payMethod;
    private String payMethodName;

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public String getPayMethodName() {
        return payMethodName;
    }

    public void setPayMethodName(String payMethodName) {
        this.payMethodName = payMethodName;
    }

    /**
     * Prints only the three fields declared here, so values inherited from ReqPage never appear in
     * this output.
     */
    @Override
    public String toString() {
        return "PayMethodPageReqPo{" +
                "paymentInsId=" + paymentInsId +
                ", payMethod=" + payMethod +
                ", payMethodName='" + payMethodName + "'" +
                '}';
    }
}
