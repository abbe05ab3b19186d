/*
 * Carries merchant values as plain strings, with codes and their display names side by side, along
 * with whatever BaseRspInfoBO inherits. Members only store a value or print all of them. No setter
 * touches any field but its own, so callers alone keep related fields consistent.
 */
package com.zenronix.payment.pay.web.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Data object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class MerchantInfoBoStr extends BaseRspInfoBO {

	/**
	 * Must stay unchanged for previously serialized instances to deserialize. Changing it makes
	 * them fail with InvalidClassException.
	 */
	private static final long serialVersionUID = 2383940077478084249L;

	private String merchantId;
	private String merchantName;
	/**
	 * mainMerchantId and mainMerchantName are independent fields. Setting the id never fills the
	 * name.
	 */
	private String mainMerchantId;
	/**
	 * createTime, updateTime and approveTime are all strings, stored and printed exactly as the
	 * caller sets them.
	 */
	private String createTime;
	private String updateTime;
	private String approveTime;
	private String mainMerchantName;
	private String merchantType;
	/**
	 * merchantType with merchantTypeName, and flag with flagName, are each set separately.
	 * Changing a code leaves its name as it was.
	 */
	private String merchantTypeName;
	private String flagName;
	private String merchantNameAbb;
	private String flag;
	private String contactTel;
	private String contactEmail;
	/**
	 * URLs are held as plain strings, with no format check.
	 */
	private String mcLogoPicUrl;
	private String authorizeUrl;
	private String createOperId;
	private String updateOperId;
	private String remark;
	/**
	 * Nothing here ties approveOperId, approveTime or rejectReason to the value of flag. Any
	 * combination can be stored.
	 */
	private String approveOperId;
	private String rejectReason;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}

	public String getMainMerchantId() {
		return mainMerchantId;
	}

	public void setMainMerchantId(String mainMerchantId) {
		this.mainMerchantId = mainMerchantId;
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

	public String getApproveTime() {
		return approveTime;
	}

	public void setApproveTime(String approveTime) {
		this.approveTime = approveTime;
	}

	public String getMainMerchantName() {
		return mainMerchantName;
	}

	public void setMainMerchantName(String mainMerchantName) {
		this.mainMerchantName = mainMerchantName;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
	}

	public String getMerchantTypeName() {
		return merchantTypeName;
	}

	public void setMerchantTypeName(String merchantTypeName) {
		this.merchantTypeName = merchantTypeName;
	}

	public String getFlagName() {
		return flagName;
	}

	public void setFlagName(String flagName) {
		this.flagName = flagName;
	}

	public String getMerchantNameAbb() {
		return merchantNameAbb;
	}

	public void setMerchantNameAbb(String merchantNameAbb) {
		this.merchantNameAbb = merchantNameAbb;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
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

	public String getMcLogoPicUrl() {
		return mcLogoPicUrl;
	}

	public void setMcLogoPicUrl(String mcLogoPicUrl) {
		this.mcLogoPicUrl = mcLogoPicUrl;
	}

	public String getAuthorizeUrl() {
		return authorizeUrl;
	}

	public void setAuthorizeUrl(String authorizeUrl) {
		this.authorizeUrl = authorizeUrl;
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

	public String getApproveOperId() {
		return approveOperId;
	}

	public void setApproveOperId(String approveOperId) {
		this.approveOperId = approveOperId;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	@Override
	public String toString() {
		// Prints all fields in declaration order, then super.toString(). A null prints as 'null'
		// in quotes, the same as the text "null".
		return "MerchantInfoBoStr{merchantId='" + merchantId + "', merchantName='" + merchantName + "', mainMerchantId='" + mainMerchantId + "', createTime='" + createTime + "', updateTime='" + updateTime + "', approveTime='" + approveTime + "', mainMerchantName='" + mainMerchantName + "', merchantType='" + merchantType + "', merchantTypeName='" + merchantTypeName + "', flagName='" + flagName + "', merchantNameAbb='" + merchantNameAbb + "', flag='" + flag + "', contactTel='" + contactTel + "', contactEmail='" + contactEmail + "', mcLogoPicUrl='" + mcLogoPicUrl + "', authorizeUrl='" + authorizeUrl + "', createOperId='" + createOperId + "', updateOperId='" + updateOperId + "', remark='" + remark + "', approveOperId='" + approveOperId + "', rejectReason='" + rejectReason + "'}, super=" + super.toString();
	}
}
