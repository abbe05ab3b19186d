/*
 * Holds twelve independently settable merchant attributes for one request: flag, ids, names,
 * contact details, picture and authorize urls, remark, type and reject reason. No field has a
 * default or validation, so a reader must treat any of them as possibly null. toString lists all
 * twelve in declaration order.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PayProGetMerchantInfoAbilityReqBo implements Serializable {

	private static final long serialVersionUID = -3644999818184588888L;

	private String flag;
	/**
	 * Long here, unlike the String merchantId in DeleteMerchantInfoAbilityServiceReqBo, so ids
	 * passed between those requests need conversion.
	 */
	private Long merchantId;
	private String merchantName;
	private String merchantNameAbb;
	private String contactTel;
	private String contactEmail;
	private String mcLogoPicUrl;
	private String authorizeUrl;
	private String remark;
	/**
	 * A second Long id kept apart from merchantId; nothing here requires it to be set or to differ
	 * from merchantId.
	 */
	private Long mainMerchantId;
	/**
	 * A boxed Integer, so it can be null and unboxing it would throw NullPointerException; no
	 * range of allowed values is enforced.
	 */
	private Integer merchantType;
	private String rejectReason;

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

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

	public String getRejectReason() {
		return rejectReason;
	}

	public void setRejectReason(String rejectReason) {
		this.rejectReason = rejectReason;
	}

	@Override
	public String toString() {
		// Numbers print unquoted and strings quoted, so a null merchantType appears as
		// merchantType=null while a null remark appears as remark='null'.
		return "PayProGetMerchantInfoAbilityReqBo{flag='" + flag + "', merchantId=" + merchantId + ", merchantName='" + merchantName + "', merchantNameAbb='" + merchantNameAbb + "', contactTel='" + contactTel + "', contactEmail='" + contactEmail + "', mcLogoPicUrl='" + mcLogoPicUrl + "', authorizeUrl='" + authorizeUrl + "', remark='" + remark + "', mainMerchantId=" + mainMerchantId + ", merchantType=" + merchantType + ", rejectReason='" + rejectReason + "'}";
	}
}
