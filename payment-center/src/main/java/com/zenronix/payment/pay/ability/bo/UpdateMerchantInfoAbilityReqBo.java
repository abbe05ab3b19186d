/*
 * Serializable top-level request for updating a merchant. It holds flat profile fields, contact
 * data, image and authorisation URLs, the updating operator and a remark, plus two nested lists:
 * business info entries and payment institution entries, each of which holds lists of its own. A
 * caller fills it through setters and hands the whole tree on. With standard JDK lists, toString
 * also prints every nested entry through that entry's own toString.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;
import java.util.List;

public class UpdateMerchantInfoAbilityReqBo implements Serializable {
	private static final long serialVersionUID = 4203746089318949092L;
	/**
	 * 商家身份id
	 */
	private String merchantId;
	/**
	 * 商家名称
	 */
	private String merchantName;
	/**
	 * 商家名称缩写
	 */
	private String merchantNameAbb;
	/**
	 * 商家状态   1、创建
	 */
	private String flag;
	/**
	 * 联系电话
	 */
	private String contactTel;
	/**
	 * 联系邮箱
	 */
	private String contactEmail;
	/**
	 * MC商家LOGO url
	 */
	private String mcLogoPicUrl;
	/**
	 * SP商家授权 url
	 */
	private String authorizeUrl;
	/**
	 * 修改人ID
	 */
	private String updateOperId;
	/**
	 * 备注
	 */
	private String remark;

	/**
	 * 商家业务信息table list
	 */
	private List<UpdateMerchantInfoAbilityBusiInfoReqBo> infoBusiList;
	/**
	 * 商家对应支付渠道
	 */
	private List<UpdateMerchantInfoAbilityPaymentInsReqBo> infoPaymentInsList;
	
	/**
	 * No setter validates its input. Every field starts null and stays null until set, so a
	 * request built here carries null for any field the caller skipped.
	 */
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
	
	public String getMerchantNameAbb() {
		return merchantNameAbb;
	}
	
	public void setMerchantNameAbb(String merchantNameAbb) {
		this.merchantNameAbb = merchantNameAbb;
	}
	
	public String getFlag() {
		return flag;
	}
	
	/**
	 * The status is kept as a String, so checks against a status code have to use string equality
	 * rather than numeric comparison.
	 */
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
	
	/**
	 * Returns the stored list itself, so changes made through the returned reference alter this
	 * request.
	 */
	public List<UpdateMerchantInfoAbilityBusiInfoReqBo> getInfoBusiList() {
		return infoBusiList;
	}
	
	public void setInfoBusiList(List<UpdateMerchantInfoAbilityBusiInfoReqBo> infoBusiList) {
		this.infoBusiList = infoBusiList;
	}
	
	public List<UpdateMerchantInfoAbilityPaymentInsReqBo> getInfoPaymentInsList() {
		return infoPaymentInsList;
	}
	
	/**
	 * Stores the caller's list by reference, so later edits the caller makes to that list also
	 * show up here.
	 */
	public void setInfoPaymentInsList(List<UpdateMerchantInfoAbilityPaymentInsReqBo> infoPaymentInsList) {
		this.infoPaymentInsList = infoPaymentInsList;
	}

	@Override
	public String toString() {
		// String fields are wrapped in single quotes while the two lists are appended bare, so a
		// null list prints as null without quotes.
		return "UpdateMerchantInfoAbilityReqBo{" +
				"merchantId='" + merchantId + '\'' +
				", merchantName='" + merchantName + '\'' +
				", merchantNameAbb='" + merchantNameAbb + '\'' +
				", flag='" + flag + '\'' +
				", contactTel='" + contactTel + '\'' +
				", contactEmail='" + contactEmail + '\'' +
				", mcLogoPicUrl='" + mcLogoPicUrl + '\'' +
				", authorizeUrl='" + authorizeUrl + '\'' +
				", updateOperId='" + updateOperId + '\'' +
				", remark='" + remark + '\'' +
				", infoBusiList=" + infoBusiList +
				", infoPaymentInsList=" + infoPaymentInsList +
				'}';
	}
}
