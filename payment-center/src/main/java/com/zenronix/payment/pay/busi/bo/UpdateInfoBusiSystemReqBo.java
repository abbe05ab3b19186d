/*
 * Update request for a business system that carries identity, status, contact, notify and
 * encryption settings as strings, plus the request-way and cashier-template bindings in two forms.
 * reqAndTempList holds UpdateInfoBusiSystemReqAndTempBo entries, and reqAndTempListStr holds a
 * string form. Nothing in this class converts one form into the other.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.List;

public class UpdateInfoBusiSystemReqBo implements Serializable{

	private static final long serialVersionUID = -6390824367434504546L;
	
			private String busiId;   // 业务id
			private String busiCode; // 业务代码
			private String busiName; // 业务名称
			/**
			 * State is a free string, and no allowed values are checked here.
			 */
			private String state;    // 业务状态
			private String callType; // 调用方类型
			private String contactPerson;  // 联系人
			private String contactTel;     // 联系电话
			private String contactEmail;   // 联系邮箱
			/**
			 * Stored as any string, and this class does not check that it is a well-formed
			 * address.
			 */
			private String notifyUrl;      // 同步请求地址
			private String encrypt;        // 报文加密方式
			/**
			 * A string rather than a boolean, so any value, including null, is accepted as the
			 * flag.
			 */
			private String isNeedUpdateRsa; // 是否需要更新报文加密密钥
			private String updateOperId;   // 修改操作员
			private String remark;			// 备注
			/**
			 * Held by reference: the setter keeps the caller's list and the getter returns it, so
			 * later changes to that list are seen here.
			 */
			private List< UpdateInfoBusiSystemReqAndTempBo> reqAndTempList;  // 业务收银台绑定的数据
			/**
			 * String form of the bindings, set separately from reqAndTempList. Setting one does
			 * not update the other, so callers must keep the two consistent.
			 */
			private String reqAndTempListStr;

	public String getBusiId() {
		return busiId;
	}

	/**
	 * The setters store values as given, with no trimming, null check or length check.
	 */
	public void setBusiId(String busiId) {
		this.busiId = busiId;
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

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCallType() {
		return callType;
	}

	public void setCallType(String callType) {
		this.callType = callType;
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

	public String getIsNeedUpdateRsa() {
		return isNeedUpdateRsa;
	}

	public void setIsNeedUpdateRsa(String isNeedUpdateRsa) {
		this.isNeedUpdateRsa = isNeedUpdateRsa;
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

	public List<UpdateInfoBusiSystemReqAndTempBo> getReqAndTempList() {
		return reqAndTempList;
	}

	public void setReqAndTempList(List<UpdateInfoBusiSystemReqAndTempBo> reqAndTempList) {
		this.reqAndTempList = reqAndTempList;
	}

	public String getReqAndTempListStr() {
		return reqAndTempListStr;
	}

	public void setReqAndTempListStr(String reqAndTempListStr) {
		this.reqAndTempListStr = reqAndTempListStr;
	}

	@Override
	public String toString() {
		// Prints every field, including the contact phone and email, and expands reqAndTempList
		// through each entry's toString.
		return "UpdateInfoBusiSystemReqBo{" +
				"busiId='" + busiId + '\'' +
				", busiCode='" + busiCode + '\'' +
				", busiName='" + busiName + '\'' +
				", state='" + state + '\'' +
				", callType='" + callType + '\'' +
				", contactPerson='" + contactPerson + '\'' +
				", contactTel='" + contactTel + '\'' +
				", contactEmail='" + contactEmail + '\'' +
				", notifyUrl='" + notifyUrl + '\'' +
				", encrypt='" + encrypt + '\'' +
				", isNeedUpdateRsa='" + isNeedUpdateRsa + '\'' +
				", updateOperId='" + updateOperId + '\'' +
				", remark='" + remark + '\'' +
				", reqAndTempList=" + reqAndTempList +
				", reqAndTempListStr='" + reqAndTempListStr + '\'' +
				'}';
	}
}
