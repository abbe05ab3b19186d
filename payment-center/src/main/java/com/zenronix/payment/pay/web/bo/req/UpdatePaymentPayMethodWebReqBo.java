/*
 * Update request for a pay method under a payment institution id: code, name, type, status, icon,
 * operator and remark, each a nullable String stored as given.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class UpdatePaymentPayMethodWebReqBo implements Serializable {

	private static final long serialVersionUID = 4235318567638037877L;

	private String paymentInsId;
	private String payMethod;
	private String payMethodName;
	private String operId;
	private String payType;
	/**
	 * The status is kept as text, and the class does not restrict it to any set of values.
	 */
	private String payMethodStatus;
	/**
	 * Held as a String, with no check on its content.
	 */
	private String payMethodIcon;
	private String remark;

	public String getPaymentInsId() {
		return paymentInsId;
	}

	public void setPaymentInsId(String paymentInsId) {
		this.paymentInsId = paymentInsId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getPayMethodName() {
		return payMethodName;
	}

	public void setPayMethodName(String payMethodName) {
		this.payMethodName = payMethodName;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getPayType() {
		return payType;
	}

	public void setPayType(String payType) {
		this.payType = payType;
	}

	public String getPayMethodStatus() {
		return payMethodStatus;
	}

	public void setPayMethodStatus(String payMethodStatus) {
		this.payMethodStatus = payMethodStatus;
	}

	public String getPayMethodIcon() {
		return payMethodIcon;
	}

	public void setPayMethodIcon(String payMethodIcon) {
		this.payMethodIcon = payMethodIcon;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Prints eight quoted fields and no parent part; payMethod "01", for example, shows as
		// payMethod='01'.
		return "UpdatePaymentPayMethodWebReqBo{paymentInsId='" + paymentInsId + "', payMethod='" + payMethod + "', payMethodName='" + payMethodName + "', operId='" + operId + "', payType='" + payType + "', payMethodStatus='" + payMethodStatus + "', payMethodIcon='" + payMethodIcon + "', remark='" + remark + "'}";
	}
}
