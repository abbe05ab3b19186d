/*
 * Update request for a payment rule parameter: institution id, parameter id and code, name, memo,
 * store type, input flag, operator and remark, plus a numeric id. Every field is nullable and
 * stored as set.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class UpdatePaymentPayRuleParaWebReqBo implements Serializable {

	private static final long serialVersionUID = -642051340219730502L;

	private String paymentInsId;
	private String paraId;
	private String parameterCode;
	/**
	 * The flag is kept as a String; its accepted values are neither defined nor checked here.
	 */
	private String noNeedInput;
	private String operId;
	private String parameterName;
	private String storeType;
	/**
	 * The only non-String field, a boxed Long so that an unset value stays null. It is separate
	 * from paraId, which is text, and the class does not link the two.
	 */
	private Long id;
	private String parameterMemo;
	private String remark;

	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public String getParaId() {
		return paraId;
	}

	public void setParaId(String paraId) {
		this.paraId = paraId;
	}

	public String getParameterCode() {
		return parameterCode;
	}

	public void setParameterCode(String parameterCode) {
		this.parameterCode = parameterCode;
	}

	public String getNoNeedInput() {
		return noNeedInput;
	}

	public void setNoNeedInput(String noNeedInput) {
		this.noNeedInput = noNeedInput;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getParameterMemo() {
		return parameterMemo;
	}

	public void setParameterMemo(String parameterMemo) {
		this.parameterMemo = parameterMemo;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// id prints without quotes while every other field is quoted, so id 7 and paraId "7"
		// appear as paraId='7' and id=7.
		return "UpdatePaymentPayRuleParaWebReqBo{paymentInsId='" + paymentInsId + "', paraId='" + paraId + "', parameterCode='" + parameterCode + "', noNeedInput='" + noNeedInput + "', operId='" + operId + "', parameterName='" + parameterName + "', storeType='" + storeType + "', id=" + id + ", parameterMemo='" + parameterMemo + "', remark='" + remark + "'}";
	}
}
