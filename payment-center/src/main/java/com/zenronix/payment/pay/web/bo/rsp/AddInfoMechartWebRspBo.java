/*
 * Carries the result of adding a merchant: the merchant's identifiers, type and names, callback
 * and logo addresses, an internal-trade flag, contact details and audit fields, on top of whatever
 * BaseRspInfoBO holds. Each field is a String with a plain getter and setter and no validation, so
 * values are passed through exactly as set and unset fields stay null.
 */
package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class AddInfoMechartWebRspBo extends BaseRspInfoBO {

	/**
	 * Fixed version id for Java serialization; keep it unchanged while the field set stays
	 * compatible, because a different value makes old serialized instances unreadable.
	 */
	private static final long serialVersionUID = 849088665616970020L;
	
	/**
	 * 商户编号
	 */
	private String merchantId;
	
	/**
	 * 主商户编号
	 */
	private String mainMerchantId;
	
	/**
	 * 商户类型
	 */
	private String merchantType;
	
	/**
	 * 商户证件名称
	 */
	private String merchantName;
	
	/**
	 * 商户简称
	 */
	private String merchantNameAbb;
	
	/**
	 * 商户授权通知URL
	 */
	private String authorizeUrl;
	
	/**
	 * 商户LOGOPIC
	 */
	private String mcLogoPicUrl;
	
	/**
	 * 是否允许内部交易标识
	 */
	private String flag;
	
	/**
	 * 联系电话
	 */
	private String contactTel;
	
	/**
	 * 邮箱
	 */
	private String contactEmail;
	
	/**
	 * 创建人
	 */
	private String createOperId;
	
	/**
	 * 创建时间
	 */
	private String createTime;
	
	/**
	 * 备注
	 */
	private String remark;

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	/**
	 * No link between this value and merchantId is checked here; both are independent strings and
	 * either may be null.
	 */
	public String getMainMerchantId() {
		return mainMerchantId;
	}

	public void setMainMerchantId(String mainMerchantId) {
		this.mainMerchantId = mainMerchantId;
	}

	public String getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(String merchantType) {
		this.merchantType = merchantType;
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

	public String getAuthorizeUrl() {
		return authorizeUrl;
	}

	/**
	 * Accepts any string, including null or a malformed URL; no format check happens in this
	 * class.
	 */
	public void setAuthorizeUrl(String authorizeUrl) {
		this.authorizeUrl = authorizeUrl;
	}

	public String getMcLogoPicUrl() {
		return mcLogoPicUrl;
	}

	public void setMcLogoPicUrl(String mcLogoPicUrl) {
		this.mcLogoPicUrl = mcLogoPicUrl;
	}

	public String getFlag() {
		return flag;
	}

	/**
	 * Free-text flag; the accepted values are decided by whoever fills this object, not by this
	 * setter.
	 */
	public void setFlag(String flag) {
		this.flag = flag;
	}

	public String getContactTel() {
		return contactTel;
	}

	/**
	 * Contact details are stored as given, with no trimming or format checks on phone or email.
	 */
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

	public String getCreateTime() {
		return createTime;
	}

	/**
	 * The creation time is a String, so its format depends entirely on the code that sets it.
	 */
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Builds a single-line dump of all thirteen own fields with values in single quotes, a
		// null printing as 'null'. The contact phone and email appear in full, so anything that
		// logs this object records them. Inherited BaseRspInfoBO state is left out because
		// super.toString() is not called.
		return "AddInfoMechartWebRspBo{" +
				"merchantId='" + merchantId + '\'' +
				", mainMerchantId='" + mainMerchantId + '\'' +
				", merchantType='" + merchantType + '\'' +
				", merchantName='" + merchantName + '\'' +
				", merchantNameAbb='" + merchantNameAbb + '\'' +
				", authorizeUrl='" + authorizeUrl + '\'' +
				", mcLogoPicUrl='" + mcLogoPicUrl + '\'' +
				", flag='" + flag + '\'' +
				", contactTel='" + contactTel + '\'' +
				", contactEmail='" + contactEmail + '\'' +
				", createOperId='" + createOperId + '\'' +
				", createTime='" + createTime + '\'' +
				", remark='" + remark + '\'' +
				'}';
	}
}
