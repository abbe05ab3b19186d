/*
 * Carries the settings of one business system as mutable bean fields, read and written only
 * through getter and setter pairs, with every field null until set. The code-like fields state,
 * encrypt and callType each sit beside a separate display-name field (stateName, encryptName,
 * callTypeName). This class never derives a name from its code or checks the two against each
 * other. The request ways arrive as a nested list of QueryInfoBusiSystemReqWayWebBo objects, and
 * toString renders every field, the list included, in declaration order.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;
import java.util.List;

/**
 * Data object: the fields its users read and write.
 */
public class QueryInfoBusiSystemWebBo implements Serializable {

	/**
	 * Kept fixed so serialized instances stay readable after compatible field additions; note that
	 * busiId here is a String, not the Long used in PorderRefundBo.
	 */
	private static final long serialVersionUID = -3727751551336328605L;

	private String busiId;
	/**
	 * rsaPrivateKey, rsaPublicKey and signKey are held as plain Strings; no decoding or key
	 * parsing happens in this class.
	 */
	private String rsaPrivateKey;
	private String callType;
	private String createOperId;
	private String createTime;
	private String updateOperId;
	private String updateTime;
	private String remark;
	/**
	 * The list is stored and returned by reference, so the caller that set it and every reader
	 * share one list object. A null list stays null, and no empty list is substituted. Java
	 * serialization of this object succeeds only if the list and each of its elements are
	 * themselves serializable.
	 */
	private List<QueryInfoBusiSystemReqWayWebBo> reqWayBoList;
	private String stateName;
	private String encryptName;
	private String callTypeName;
	private String busiName;
	private String busiCode;
	private String state;
	private String rsaPublicKey;
	private String signKey;
	private String contactPerson;
	private String contactTel;
	private String contactEmail;
	private String notifyUrl;
	private String encrypt;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getRsaPrivateKey() {
		return rsaPrivateKey;
	}

	public void setRsaPrivateKey(String rsaPrivateKey) {
		this.rsaPrivateKey = rsaPrivateKey;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
	}

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public List<QueryInfoBusiSystemReqWayWebBo> getReqWayBoList() {
		return reqWayBoList;
	}

	public void setReqWayBoList(List<QueryInfoBusiSystemReqWayWebBo> reqWayBoList) {
		this.reqWayBoList = reqWayBoList;
	}

	public String getStateName() {
		return stateName;
	}

	public void setStateName(String stateName) {
		this.stateName = stateName;
	}

	public String getEncryptName() {
		return encryptName;
	}

	public void setEncryptName(String encryptName) {
		this.encryptName = encryptName;
	}

	public String getCallTypeName() {
		return callTypeName;
	}

	public void setCallTypeName(String callTypeName) {
		this.callTypeName = callTypeName;
	}

	public String getBusiName() {
		return busiName;
	}

	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getRsaPublicKey() {
		return rsaPublicKey;
	}

	public void setRsaPublicKey(String rsaPublicKey) {
		this.rsaPublicKey = rsaPublicKey;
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

	public String getEncrypt() {
		return encrypt;
	}

	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}

	@Override
	public String toString() {
		// Builds the text field by field in declaration order, quoting String values with single
		// quotes. reqWayBoList is unquoted and prints through List.toString, so each element's own
		// toString appears inside square brackets, and a null list prints as reqWayBoList=null.
		return "QueryInfoBusiSystemWebBo{busiId='" + busiId + "', rsaPrivateKey='" + rsaPrivateKey + "', callType='" + callType + "', createOperId='" + createOperId + "', createTime='" + createTime + "', updateOperId='" + updateOperId + "', updateTime='" + updateTime + "', remark='" + remark + "', reqWayBoList=" + reqWayBoList + ", stateName='" + stateName + "', encryptName='" + encryptName + "', callTypeName='" + callTypeName + "', busiName='" + busiName + "', busiCode='" + busiCode + "', state='" + state + "', rsaPublicKey='" + rsaPublicKey + "', signKey='" + signKey + "', contactPerson='" + contactPerson + "', contactTel='" + contactTel + "', contactEmail='" + contactEmail + "', notifyUrl='" + notifyUrl + "', encrypt='" + encrypt + "'}";
	}
}
