/*
 * Holds one merchant record as plain serializable properties: id and name fields, contact details,
 * logo and authorize URLs, create and update stamps, a main merchant id and type, and approval
 * fields for operator, time and reject reason. Each getter and setter only reads or writes its own
 * field, with no checks or derived values, so every field is null until it is set. This class
 * enforces no link between mainMerchantId and merchantId, or between the approval fields and flag.
 */
package com.zenronix.payment.pay.dao.po;

import java.io.Serializable;
import java.util.Date;

public class MerChantInfoPo implements Serializable {
	/**
	 * Changing this breaks deserialization of instances written with the current value.
	 */
	private static final long serialVersionUID = 6133694220201592469L;
	private Long merchantId;
    private String merchantName;
    private String merchantNameAbb;
    private String flag;
    private String contactTel;
    private String contactEmail;
    private String mcLogoPicUrl;
    private String authorizeUrl;
    private String createOperId;
    private Date createTime;
    private String updateOperId;
    private Date updateTime;
    private String remark;
    private Long mainMerchantId;
    /**
     * merchantType is a boxed Integer, so an unset type is null rather than 0; unboxing it into an
     * int while it is null throws a NullPointerException.
     */
    private Integer merchantType;
	private String approveOperId;
	/**
	 * approveTime, like createTime and updateTime, is stored and returned as the same Date object,
	 * so outside changes to it show up here.
	 */
	private Date approveTime;
	/**
	 * rejectReason is independent of flag and approveTime; setting one does not clear or change
	 * the others.
	 */
	private String rejectReason;

	public Long getMainMerchantId() {
		return mainMerchantId;
	}

	public void setMainMerchantId(Long mainMerchantId) {
		this.mainMerchantId = mainMerchantId;
	}

	public Integer getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(Integer merchantType) {
		this.merchantType = merchantType;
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

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantName() {
		return merchantName;
	}

	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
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

	public String getCreateOperId() {
		return createOperId;
	}

	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}

	public String getUpdateOperId() {
		return updateOperId;
	}

	public void setUpdateOperId(String updateOperId) {
		this.updateOperId = updateOperId;
	}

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
		// Includes all 18 fields, the contact phone and email among them, so these values appear
		// wherever this text is printed. String values are single-quoted, and nulls print as null.
		return "MerChantInfoPo{" +
				"merchantId=" + merchantId +
				", merchantName='" + merchantName + '\'' +
				", merchantNameAbb='" + merchantNameAbb + '\'' +
				", flag='" + flag + '\'' +
				", contactTel='" + contactTel + '\'' +
				", contactEmail='" + contactEmail + '\'' +
				", mcLogoPicUrl='" + mcLogoPicUrl + '\'' +
				", authorizeUrl='" + authorizeUrl + '\'' +
				", createOperId='" + createOperId + '\'' +
				", createTime=" + createTime +
				", updateOperId='" + updateOperId + '\'' +
				", updateTime=" + updateTime +
				", remark='" + remark + '\'' +
				", mainMerchantId=" + mainMerchantId +
				", merchantType=" + merchantType +
				", approveOperId='" + approveOperId + '\'' +
				", approveTime=" + approveTime +
				", rejectReason='" + rejectReason + '\'' +
				'}';
	}

	/**
	 * The approval accessors come after toString but read and write fields that toString already
	 * prints.
	 */
	public String getApproveOperId() {
		return approveOperId;
	}

	public void setApproveOperId(String approveOperId) {
		this.approveOperId = approveOperId;
	}

	public Date getApproveTime() {
		return approveTime;
	}

	public void setApproveTime(Date approveTime) {
		this.approveTime = approveTime;
	}

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}
}
