/*
 * Holds the fields for adding a rule parameter tied to a paymentIns entry as private fields behind
 * plain getters and setters with no checks. Unset fields stay null, including the boxed numbers.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class AddPaymentPayRuleParaWebReqBo implements Serializable {

	/**
	 * Serialization version id; changing it breaks reading instances serialized with the current
	 * value.
	 */
	private static final long serialVersionUID = -1762825573143795369L;

	private String parameterCode;
	private String operId;
	private String storeType;
	private String parameterName;
	private Long id;
	private String parameterMemo;
	private String remark;
	/**
	 * noNeedInput is a boxed Integer, so it can be null as well as any int value, and unboxing a
	 * null value into an int throws NullPointerException.
	 */
	private Integer noNeedInput;
	/**
	 * paymentInsId is a Long here but a String in AddPaymentPayMethodWebReqBo.
	 */
	private Long paymentInsId;

	public String getParameterCode() {
		return parameterCode;
	}

	public void setParameterCode(String parameterCode) {
		this.parameterCode = parameterCode;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getStoreType() {
		return storeType;
	}

	public void setStoreType(String storeType) {
		this.storeType = storeType;
	}

	public String getParameterName() {
		return parameterName;
	}

	public void setParameterName(String parameterName) {
		this.parameterName = parameterName;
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

	public Integer getNoNeedInput() {
		return noNeedInput;
	}

	public void setNoNeedInput(Integer noNeedInput) {
		this.noNeedInput = noNeedInput;
	}

	public Long getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(Long paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	@Override
	public String toString() {
		// Numeric fields print unquoted and Strings print quoted, so a null id and a null
		// parameterCode show as id=null and parameterCode='null'.
		return "AddPaymentPayRuleParaWebReqBo{parameterCode='" + parameterCode + "', operId='" + operId + "', storeType='" + storeType + "', parameterName='" + parameterName + "', id=" + id + ", parameterMemo='" + parameterMemo + "', remark='" + remark + "', noNeedInput=" + noNeedInput + ", paymentInsId=" + paymentInsId + "}";
	}
}
