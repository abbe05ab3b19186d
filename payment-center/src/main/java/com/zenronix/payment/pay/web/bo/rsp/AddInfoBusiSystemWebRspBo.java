/*
 * Response for adding a business-system record. BaseRspInfoBO supplies the result fields, and this
 * class adds the record's id, its state, call type and encryption codes each paired with a display
 * name, the key pair and sign key, contact details, notify address, operator ids, two times and a
 * remark. Nothing here fills the fields: the code that builds the response sets them, and the
 * receiver reads them back through the getters.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import java.util.Date;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class AddInfoBusiSystemWebRspBo extends BaseRspInfoBO {

	/**
	 * A fixed serialVersionUID keeps this response readable across serialization as long as the
	 * number is left unchanged.
	 */
	private static final long serialVersionUID = 1249613122638594416L;

	private String busiId;
	/**
	 * createTime is a String while updateTime below is a java.util.Date, so the two times reach
	 * the reader in different forms, and comparing them needs a date format.
	 */
	private String createTime;
	/**
	 * Each code sits next to a name field (state/stateName, callType/callTypeName,
	 * encrypt/encryptName); the class keeps them independent, so setting a code does not update
	 * its name.
	 */
	private String state;
	private String stateName;
	private String callType;
	private String callTypeName;
	private String encrypt;
	private String encryptName;
	private String busiCode;
	private String busiName;
	private String rsaPublicKey;
	private String rsaPrivateKey;
	private String signKey;
	private String contactPerson;
	private String contactTel;
	private String contactEmail;
	private String notifyUrl;
	private String createOperId;
	private String updateOperId;
	/**
	 * Date is mutable, and the getter and setter pass the same instance, so changing that Date
	 * elsewhere also changes the value held here.
	 */
	private Date updateTime;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getCallTypeName() {
		return callTypeName;
	}

	public void setCallTypeName(String callTypeName) {
		this.callTypeName = callTypeName;
	}

	public String getEncrypt() {
		return encrypt;
	}

	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}

	public String getEncryptName() {
		return encryptName;
	}

	public void setEncryptName(String encryptName) {
		this.encryptName = encryptName;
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

	/**
	 * Returns the stored Date itself, not a copy.
	 */
	public Date getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// updateTime prints through Date.toString without quotes while every String is quoted, and
		// the text ends with ", super=" and BaseRspInfoBO's own text.
		return "AddInfoBusiSystemWebRspBo{busiId='" + busiId + "', createTime='" + createTime + "', state='" + state + "', stateName='" + stateName + "', callType='" + callType + "', callTypeName='" + callTypeName + "', encrypt='" + encrypt + "', encryptName='" + encryptName + "', busiCode='" + busiCode + "', busiName='" + busiName + "', rsaPublicKey='" + rsaPublicKey + "', rsaPrivateKey='" + rsaPrivateKey + "', signKey='" + signKey + "', contactPerson='" + contactPerson + "', contactTel='" + contactTel + "', contactEmail='" + contactEmail + "', notifyUrl='" + notifyUrl + "', createOperId='" + createOperId + "', updateOperId='" + updateOperId + "', updateTime=" + updateTime + ", remark='" + remark + "'}, super=" + super.toString();
	}
}
