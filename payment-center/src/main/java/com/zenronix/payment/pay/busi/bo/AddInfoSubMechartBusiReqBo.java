package com.zenronix.payment.pay.busi.bo;

import java.io.Serializable;

/**
 * 补充子商户信息入参BO
 */

public class AddInfoSubMechartBusiReqBo implements Serializable {
	
	/** @Fields serialVersionUID = 3444668502802927350L */
	private static final long serialVersionUID = 3444668502802927350L;

	/**
	 * 商户ID
	 */
	private String mainMerchantId;
	/**
	 * 商户名称（全称，必填）
	 */
	private String merchantName;
	/**
	 * 商户简称（必填）
	 */
	private String merchantNameAbb;
	/**
	 * 化标识（必填）
	 * */
	private String flag;
	/**
	 * 联系电话（必填）
	 */
	private String contactTel;
	/**
	 * 邮箱（必填）
	 */
	private String contactEmail;
	/**
	 * 创建人ID（必填）
	 */
	private String createOperId;
	/**
	 * 备注
	 */
	private String remark;
	/**
	 * 商户LOGO图片路径
	 * */
	private String mcLogoPicUrl;
	/**
	 * 在该域名下支持微信支付授权目录 (需要补充授权目录，域名参数需要进行URLEncode)
	 */
	private String authorizeUrl;
	/**
	 * 公众号APPID
	 * */
	private String subAppid;
	/**
	 * 商户号
	 * */
	private String subMchId;
	
	/**
	 * 获取 mainMerchantId 商户ID
	 *@return the mainMerchantId
	 */
	
	public String getMainMerchantId() {
		// None of the accessors check their input, so fields marked required above can still be
		// null here. Any required-field check has to happen where this object is consumed.
		return mainMerchantId;
	}
	/**
	 * 设置 mainMerchantId 商户ID
	 *@param mainMerchantId the mainMerchantId to set
	 */
	public void setMainMerchantId(String mainMerchantId) {
		this.mainMerchantId = mainMerchantId;
	}
	/**
	 * 获取 merchantName 商户名称（全称，必填）
	 *@return the merchantName
	 */
	public String getMerchantName() {
		return merchantName;
	}
	/**
	 * 设置 merchantName 商户名称（全称，必填）
	 *@param merchantName the merchantName to set
	 */
	public void setMerchantName(String merchantName) {
		this.merchantName = merchantName;
	}
	/**
	 * 获取 merchantNameAbb 商户简称（必填）
	 *@return the merchantNameAbb
	 */
	public String getMerchantNameAbb() {
		return merchantNameAbb;
	}
	/**
	 * 设置 merchantNameAbb 商户简称（必填）
	 *@param merchantNameAbb the merchantNameAbb to set
	 */
	public void setMerchantNameAbb(String merchantNameAbb) {
		this.merchantNameAbb = merchantNameAbb;
	}
	/**
	 * flag has no description on its accessors. Its value is stored and returned as given, with no
	 * check.
	 */
	public String getFlag() {
		return flag;
	}
	public void setFlag(String flag) {
		this.flag = flag;
	}
	/**
	 * 获取 contactTel 联系电话（必填）
	 *@return the contactTel
	 */
	public String getContactTel() {
		return contactTel;
	}
	/**
	 * 设置 contactTel 联系电话（必填）
	 *@param contactTel the contactTel to set
	 */
	public void setContactTel(String contactTel) {
		this.contactTel = contactTel;
	}
	/**
	 * 获取 contactEmail 邮箱（必填）
	 *@return the contactEmail
	 */
	public String getContactEmail() {
		return contactEmail;
	}
	/**
	 * 设置 contactEmail 邮箱（必填）
	 *@param contactEmail the contactEmail to set
	 */
	public void setContactEmail(String contactEmail) {
		this.contactEmail = contactEmail;
	}
	/**
	 * 获取 createOperId 创建人ID（必填）
	 *@return the createOperId
	 */
	public String getCreateOperId() {
		return createOperId;
	}
	/**
	 * 设置 createOperId 创建人ID（必填）
	 *@param createOperId the createOperId to set
	 */
	public void setCreateOperId(String createOperId) {
		this.createOperId = createOperId;
	}
	/**
	 * 获取 remark 备注
	 *@return the remark
	 */
	public String getRemark() {
		return remark;
	}
	/**
	 * 设置 remark 备注
	 *@param remark the remark to set
	 */
	public void setRemark(String remark) {
		this.remark = remark;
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
	/**
	 * Stores the value unchanged. No URL encoding is applied here, so the caller must pass the
	 * domain already encoded, as the field comment asks.
	 */
	public void setAuthorizeUrl(String authorizeUrl) {
		this.authorizeUrl = authorizeUrl;
	}
	public String getSubAppid() {
		return subAppid;
	}
	public void setSubAppid(String subAppid) {
		this.subAppid = subAppid;
	}
	public String getSubMchId() {
		return subMchId;
	}
	public void setSubMchId(String subMchId) {
		this.subMchId = subMchId;
	}
	/**
	 * Prints every field, contact phone and email included. A null field prints as 'null' inside
	 * the quotes, which looks the same as the literal text "null".
	 */
	@Override
	public String toString() {
		return "AddInfoSubMechartBusiReqBo{" +
				"mainMerchantId='" + mainMerchantId + '\'' +
				", merchantName='" + merchantName + '\'' +
				", merchantNameAbb='" + merchantNameAbb + '\'' +
				", flag='" + flag + '\'' +
				", contactTel='" + contactTel + '\'' +
				", contactEmail='" + contactEmail + '\'' +
				", createOperId='" + createOperId + '\'' +
				", remark='" + remark + '\'' +
				", mcLogoPicUrl='" + mcLogoPicUrl + '\'' +
				", authorizeUrl='" + authorizeUrl + '\'' +
				", subAppid='" + subAppid + '\'' +
				", subMchId='" + subMchId + '\'' +
				'}';
	}
}
