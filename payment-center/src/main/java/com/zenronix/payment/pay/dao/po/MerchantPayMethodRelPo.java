/*
 * Holds one link between a merchant and a payment method, with the payment institution, the
 * institution-side merchant id string, a payment-parameter id, a status and audit columns. All
 * members are private fields with getters and setters that do no checks, so values, including
 * null, pass through unchanged. It keeps both a single payMethod Long and a payMethods String, and
 * nothing here keeps the two in step.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

public class MerchantPayMethodRelPo implements Serializable {

    /**
     * Fixed; a different value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -6165805657914704647L;

    private Long id;

    /**
     * 支付机构ID
     */
    private Long paymentInsId;

    /**
     * A String, unlike the Long ids around it, so leading zeros or non-digit characters pass
     * through unchanged.
     */
    private String paymentInsMerchantId;

    /**
     * 商户ID
     */
    private Long merchantId;
    /**
     * 支付方式ID
     */
    private Long payMethod;

    /**
     * 支付参数ID
     */
    private Long payParaId;

    /**
     * 创建人
     */
    private String createOperId;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 修改人
     */
    private String updateOperId;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 状态
     */
    private String status;

    /**
     * 备注
     */
    private String remark;

    /**
     * Separate from payMethod; this class does no parsing or splitting, so whatever format it
     * holds is set by the caller.
     */
    private String payMethods;

    public String getPayMethods() {
        return payMethods;
    }

    public void setPayMethods(String payMethods) {
        this.payMethods = payMethods;
    }


    public String getPaymentInsMerchantId() {
        return paymentInsMerchantId;
    }

    public void setPaymentInsMerchantId(String paymentInsMerchantId) {
        this.paymentInsMerchantId = paymentInsMerchantId;
    }

    public Long getId() {
        return id;
    }

    public Long getPaymentInsId() {
        return paymentInsId;
    }

    public Long getMerchantId() {
        return merchantId;
    }

    public Long getPayMethod() {
        return payMethod;
    }

    public Long getPayParaId() {
        return payParaId;
    }

    public String getCreateOperId() {
        return createOperId;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getUpdateOperId() {
        return updateOperId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPaymentInsId(Long paymentInsId) {
        this.paymentInsId = paymentInsId;
    }

    public void setMerchantId(Long merchantId) {
        this.merchantId = merchantId;
    }

    public void setPayMethod(Long payMethod) {
        this.payMethod = payMethod;
    }

    public void setPayParaId(Long payParaId) {
        this.payParaId = payParaId;
    }

    public void setCreateOperId(String createOperId) {
        this.createOperId = createOperId;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setUpdateOperId(String updateOperId) {
        this.updateOperId = updateOperId;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * A free String; no set of allowed values is checked here.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Leaves out paymentInsMerchantId and payMethods, so those two never appear in the text.
     * String fields are quoted and nulls print as null.
     */
    @Override
    public String toString() {
        return "MerchantPayMethodRelPo{" +
                "id=" + id +
                ", paymentInsId=" + paymentInsId +
                ", merchantId=" + merchantId +
                ", payMethod=" + payMethod +
                ", payParaId=" + payParaId +
                ", createOperId='" + createOperId + '\'' +
                ", createTime=" + createTime +
                ", updateOperId='" + updateOperId + '\'' +
                ", updateTime=" + updateTime +
                ", status='" + status + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }
}
