/*
 * Holds the text values describing one business system, on top of the fields inherited from
 * BaseRspInfoBO. Every setter stores its argument and every getter returns it with no checks or
 * derivation, so an unset field reads as null. Three values come as a code plus a display name
 * (state and stateName, callType and callTypeName, encrypt and encryptName). Each pair is set
 * independently, so the filler must keep the two in step.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class UpdateBusiSystemInfoSimpleWebRspBo extends BaseRspInfoBO {

	/**
	 * Pinned so that adding or reordering fields does not change the identifier Java serialization
	 * compares when reading the object back.
	 */
	private static final long serialVersionUID = 3191055827339199044L;

	private String busiId;
	private String createTime;
	private String updateTime;
	private String stateName;
	/**
	 * Only stored here; nothing ties it to stateName, so setting one leaves the other as it was.
	 */
	private String state;
	private String callTypeName;
	/**
	 * Like state, the code and its name in callTypeName are separate fields that are filled apart.
	 */
	private String callType;
	private String encryptName;
	/**
	 * Held as text, not a boolean; whatever code the filler uses is returned unchanged alongside
	 * encryptName.
	 */
	private String encrypt;
	private String busiCode;
	private String busiName;
	private String rsaPublicKey;
	private String rsaPrivateKey;
	private String signKey;
	private String contactPerson;
	private String contactTel;
	private String contactEmail;
	/**
	 * Stored as given; no URL format is checked.
	 */
	private String notifyUrl;
	/**
	 * Creator and last updater are separate fields, and nothing here fills either from the other.
	 */
	private String createOperId;
	private String updateOperId;
	private String remark;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCallTypeName() {
		return callTypeName;
	}

	public void setCallTypeName(String callTypeName) {
		this.callTypeName = callTypeName;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getEncryptName() {
		return encryptName;
	}

	public void setEncryptName(String encryptName) {
		this.encryptName = encryptName;
	}

	public String getEncrypt() {
		return encrypt;
	}

	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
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

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Prints the 21 fields of this class in declaration order as name='value', then appends ',
		// super=' and the inherited toString, so the inherited fields appear last. A null field
		// prints as 'null' within its quotes.
		return "UpdateBusiSystemInfoSimpleWebRspBo{busiId='" + busiId + "', createTime='" + createTime + "', updateTime='" + updateTime + "', stateName='" + stateName + "', state='" + state + "', callTypeName='" + callTypeName + "', callType='" + callType + "', encryptName='" + encryptName + "', encrypt='" + encrypt + "', busiCode='" + busiCode + "', busiName='" + busiName + "', rsaPublicKey='" + rsaPublicKey + "', rsaPrivateKey='" + rsaPrivateKey + "', signKey='" + signKey + "', contactPerson='" + contactPerson + "', contactTel='" + contactTel + "', contactEmail='" + contactEmail + "', notifyUrl='" + notifyUrl + "', createOperId='" + createOperId + "', updateOperId='" + updateOperId + "', remark='" + remark + "'}, super=" + super.toString();
	}
}
