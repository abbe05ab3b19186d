/*
 * Holds a merchant id together with a pay method, paymentIns and payPara ids, a status, create and
 * update stamps and a remark. It also has two String fields, paymentInsMerchantId and payMethods,
 * beside the Long ones. Accessors only read and write their own fields and never convert between
 * the Long and String forms, so all fields start as null.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

public class MerchantPayMethodRelPo implements Serializable {
	/**
	 * The serial version is fixed; changing it stops instances written with the current value from
	 * deserializing.
	 */
	private static final long serialVersionUID = -6165805657914704647L;
	private Long id;
    private Long paymentInsId;
    private Long merchantId;
    private Long payMethod;
    private Long payParaId;
    private String createOperId;
    /**
     * createTime and updateTime share with the caller the Date object passed to their setters.
     */
    private Date createTime;
    private String updateOperId;
    private Date updateTime;
	/**
	 * status is a free String; nothing here restricts which values it can take.
	 */
	private String status;
    private String remark;

	/**
	 * These two Strings are separate from paymentInsId and payMethod: setting one never updates
	 * the matching Long field.
	 */
	private String paymentInsMerchantId;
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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Prints 11 of the 13 instance fields and leaves out paymentInsMerchantId and payMethods.
		// Strings are single-quoted, and nulls print as null.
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
