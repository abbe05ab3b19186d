/*
 * Response bean for creating a refund transaction. It adds the created refund id to the common
 * result data that PayProBaseRspBo carries.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class PayProCreateOrderRefundTransBusiRspBo extends PayProBaseRspBo {

    private static final long serialVersionUID = 5515452653151456475L;

    private String refundOrderId;

    public String getRefundOrderId() {
        return refundOrderId;
    }

    public void setRefundOrderId(String refundOrderId) {
        this.refundOrderId = refundOrderId;
    }

    @Override
    public String toString() {
        // Appends the inherited fields after this class's own through super.toString().
        return "PayProCreateOrderRefundTransBusiRspBo{" +
                "refundOrderId='" + refundOrderId + '\'' +
                "} " + super.toString();
    }
}
