/*
 * Holds a paymentInsId with its name and memo, plus operId and remark, in a mutable Serializable
 * bean with pass-through accessors and a toString.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

public class AddPaymentBaseInfoReqBo implements Serializable {

    /**
     * Fixed serialization version. Keep it unchanged while serialized instances must stay
     * readable.
     */
    private static final long serialVersionUID = -9013706755299392372L;
    /**
     * No check ties the id to the name. Either may be null, empty or repeated across instances,
     * and since equals is not overridden, two instances with the same id are still unequal.
     */
    private String paymentInsId;
    private String paymentInsName;
    private String paymentInsMemo;
    private String operId;
    private String remark;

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

    public String getPaymentInsMemo() {
        return paymentInsMemo;
    }

    public void setPaymentInsMemo(String paymentInsMemo) {
        this.paymentInsMemo = paymentInsMemo;
    }

    public String getOperId() {
        return operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        return "AddPaymentBaseInfoReqBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", paymentInsMemo='" + paymentInsMemo + '\'' +
                ", operId='" + operId + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
