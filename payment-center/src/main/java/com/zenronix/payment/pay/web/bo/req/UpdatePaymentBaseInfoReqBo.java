/*
 * Carries the data for updating a payment institution's base information, keyed by paymentInsId,
 * together with the acting operator and a remark. All values are Strings that the accessors pass
 * through unchanged, with no checks.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * The class implements Serializable directly, so no paging fields come with it. The serialization
 * id on the next line must stay fixed for previously serialized instances to read back.
 */
public class UpdatePaymentBaseInfoReqBo implements Serializable {
    private static final long serialVersionUID = 4750802655699596232L;

    /*支付机构标识*/
    private String paymentInsId;
    /*支付机构名称*/
    private String paymentInsName;
    /*支付机构简介*/
    private String paymentInsMemo;
    /*操作员标识*/
    private String operId;
    /*备注*/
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
        // Prints all five fields in declaration order, each wrapped in single quotes, with a null
        // shown as 'null'.
        return "UpdatePaymentBaseInfoReqBo{" +
                "paymentInsId='" + paymentInsId + '\'' +
                ", paymentInsName='" + paymentInsName + '\'' +
                ", paymentInsMemo='" + paymentInsMemo + '\'' +
                ", operId='" + operId + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
