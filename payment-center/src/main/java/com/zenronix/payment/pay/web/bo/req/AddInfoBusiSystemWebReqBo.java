/*
 * Carries the fields for adding a busi system entry between callers as a plain serializable
 * holder. Each private field has a getter that returns it as stored and a setter that replaces it,
 * with no checks, defaults or derived values, so every field stays null until set. No call order
 * is needed.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class AddInfoBusiSystemWebReqBo implements Serializable {

	/**
	 * Fixed version id for Java serialization; changing it makes streams written with the current
	 * value fail to deserialize into this class.
	 */
	private static final long serialVersionUID = 2143499611903712428L;

	private String busiCode;
	private String callType;
	private String operId;
	private String busiName;
	private String state;
	private String encrypt;
	/**
	 * busiId is the only numeric field here, a Long, while DelInfoBusiSystemWebReqBo and
	 * QueryAllInfoBusiSystemReqBo hold busiId as a String, so moving a value between them needs
	 * conversion.
	 */
	private Long busiId;
	private String rsaPublicKey;
	/**
	 * Key material is held as plain Strings with no format checks, so whatever text the caller
	 * sets is what later readers get.
	 */
	private String rsaPrivateKey;
	private String signKey;
	private String contactPerson;
	private String contactTel;
	private String contactEmail;
	private String notifyUrl;
	private String remark;

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getEncrypt() {
		return encrypt;
	}

	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}

	public Long getBusiId() {
		return busiId;
	}

	public void setBusiId(Long busiId) {
		this.busiId = busiId;
	}

	public String getRsaPublicKey() {
		return rsaPublicKey;
	}

	public void setRsaPublicKey(String rsaPublicKey) {
		this.rsaPublicKey = rsaPublicKey;
	}

	public String getRsaPrivateKey() {
		return rsaPrivateKey;
	}

	public void setRsaPrivateKey(String rsaPrivateKey) {
		this.rsaPrivateKey = rsaPrivateKey;
	}

	public String getSignKey() {
		return signKey;
	}

	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}

	public String getContactPerson() {
		return contactPerson;
	}

	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}

	public String getContactTel() {
		return contactTel;
	}

	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}

	public String getContactEmail() {
		return contactEmail;
	}

	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}

	public String getNotifyUrl() {
		return notifyUrl;
	}

	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Prints every field, key fields included, in plain form. A null String shows as 'null' in
		// quotes, so a null busiCode gives busiCode='null', while a null busiId gives busiId=null
		// without quotes.
		return "AddInfoBusiSystemWebReqBo{busiCode='" + busiCode + "', callType='" + callType + "', operId='" + operId + "', busiName='" + busiName + "', state='" + state + "', encrypt='" + encrypt + "', busiId=" + busiId + ", rsaPublicKey='" + rsaPublicKey + "', rsaPrivateKey='" + rsaPrivateKey + "', signKey='" + signKey + "', contactPerson='" + contactPerson + "', contactTel='" + contactTel + "', contactEmail='" + contactEmail + "', notifyUrl='" + notifyUrl + "', remark='" + remark + "'}";
	}
}
