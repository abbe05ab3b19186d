/*
 * Serializable bean describing one business system in query results. It holds the system's
 * identifiers, state, key and encryption settings, contact and notification details, audit fields,
 * and the request ways it supports as a nested list of QueryInfoBusiSystemReqWayBo. Each coded
 * value (state, encryption, call type) sits beside a separate display-name field. Each of these
 * pairs is set independently, and nothing here keeps the two consistent. It has no logic beyond
 * accessors and toString, and the list is held by reference.
 */
package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class QueryInfoBusiSystemBo implements Serializable{

	private static final long serialVersionUID = -8634172656394439041L;
	
	 /** 业务系统标识 */
    private String busiId;
    /** 业务系统名称 */
    private String busiName;
    /** 状态 */
    private String state;
    
    /** RSA公钥 */
    private String rsaPublicKey;
    /** 签名密钥 */
    private String signKey;
    /** 创建时间 */
    private Date createTime;
    /** 修改时间 */
    private Date updateTime;
    /** 联系人 */
    private String contactPerson;
    /** 联系电话 */
    private String contactTel;
    /** 联系邮箱 */
    private String contactEmail;
    /** 通知地址 */
    private String notifyUrl;
    /** 加密方式 关联pcodeinfo表 */
    private String encrypt;
    /** 加密方式名称 */
    private String encryptName;
    /** 创建人 */
    private String createOperId;
    /** 修改人 */
    private String updateOperId;
    /** 备注 */
    private String remark;

    /** 调用方式 */
    private Integer callType;
    /** 调用方式名称 */
    private String callTypeName;
	public String getBusiId() {
		return busiId;
	}
	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}
	public String getBusiName() {
		return busiName;
	}
	public void setBusiName(String busiName) {
		this.busiName = busiName;
	}
	/**
	 * Declared between methods, but Java ignores member order, so this is an ordinary instance
	 * field like those at the top.
	 */
	private List<QueryInfoBusiSystemReqWayBo> reqWayBoList;
	public List<QueryInfoBusiSystemReqWayBo> getReqWayBoList() {
		return reqWayBoList;
	}
	public void setReqWayBoList(List<QueryInfoBusiSystemReqWayBo> reqWayBoList) {
		this.reqWayBoList = reqWayBoList;
	}
	public String getState() {
		return state;
	}
	public String getRsaPublicKey() {
		return rsaPublicKey;
	}
	public String getSignKey() {
		return signKey;
	}
	public Date getCreateTime() {
		return createTime;
	}
	public Date getUpdateTime() {
		return updateTime;
	}
	public String getContactPerson() {
		return contactPerson;
	}
	public String getContactTel() {
		return contactTel;
	}
	public String getContactEmail() {
		return contactEmail;
	}
	public String getNotifyUrl() {
		return notifyUrl;
	}
	public String getEncrypt() {
		return encrypt;
	}
	public String getCreateOperId() {
		return createOperId;
	}
	public String getUpdateOperId() {
		return updateOperId;
	}
	public String getRemark() {
		return remark;
	}
	/**
	 * callType is the only boxed Integer code in this bean, so unboxing it to int when it was
	 * never set throws NullPointerException.
	 */
	public Integer getCallType() {
		return callType;
	}
	public void setState(String state) {
		this.state = state;
	}
	/**
	 * Stored as plain strings with no format check. No key material is parsed or validated here.
	 */
	public void setRsaPublicKey(String rsaPublicKey) {
		this.rsaPublicKey = rsaPublicKey;
	}
	public void setSignKey(String signKey) {
		this.signKey = signKey;
	}
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	public void setContactPerson(String contactPerson) {
		this.contactPerson = contactPerson;
	}
	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}
	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}
	/**
	 * Stored as given, and nothing here checks that it is a well-formed address.
	 */
	public void setNotifyUrl(String notifyUrl) {
		this.notifyUrl = notifyUrl;
	}
	public void setEncrypt(String encrypt) {
		this.encrypt = encrypt;
	}
	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}
	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setCallType(Integer callType) {
		this.callType = callType;
	}
	public String getBusiCode() {
		return busiCode;
	}
	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}
	 /**
	  * busiCode and the stateName field further down are declared after their accessors. Placement
	  * does not matter in Java, so they behave like the fields at the top.
	  */
	 private String busiCode;
	public String getStateName() {
		return stateName;
	}
	/**
	 * Set separately from state, and nothing derives one from the other, so the two can disagree.
	 */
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
	 private String stateName;
	@Override
	public String toString() {
		// Lists every field, including the late-declared ones. The request-way list is rendered
		// through each element's toString, and no superclass output is added.
		return "QueryInfoBusiSystemBo [busiId=" + busiId + ", busiName=" + busiName + ", busiCode=" + busiCode
				+ ", state=" + state + ", stateName=" + stateName + ", rsaPublicKey=" + rsaPublicKey + ", signKey="
				+ signKey + ", createTime=" + createTime + ", updateTime=" + updateTime + ", contactPerson="
				+ contactPerson + ", contactTel=" + contactTel + ", contactEmail=" + contactEmail + ", notifyUrl="
				+ notifyUrl + ", encrypt=" + encrypt + ", encryptName=" + encryptName + ", createOperId=" + createOperId
				+ ", updateOperId=" + updateOperId + ", remark=" + remark + ", callType=" + callType + ", callTypeName="
				+ callTypeName + ", reqWayBoList=" + reqWayBoList + "]";
	}
	
}
