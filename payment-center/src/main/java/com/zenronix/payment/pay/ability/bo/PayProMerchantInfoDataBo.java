/*
 * Gathers one merchant's attributes (ids, type and status codes, names, contacts, urls, operators
 * and approval data) together with text fields that sit beside several of those codes
 * (merchantTypeDesc, merchantTypeName, statusDesc, flagName, mainMerchantName) and two lists of
 * related rows typed by web response classes. All twenty-six fields are plain mutable properties
 * with no derivation between them. The text fields are not computed from their codes here, so
 * whoever fills the object must set both. toString prints every field in declaration order.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebBusiInfoRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebPaymentRspBo;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Data object: the fields its users read and write.
 */
public class PayProMerchantInfoDataBo implements Serializable {

	private static final long serialVersionUID = 738728876280916115L;

	/**
	 * status is a String while merchantType is an Integer, so comparisons must use the matching
	 * type; Integer 1 does not equal the String "1" under equals.
	 */
	private String status;
	private Integer merchantType;
	/**
	 * Creation and update times are already Strings, so their format is fixed by whoever sets
	 * them, unlike approveTime, which keeps a Date.
	 */
	private String createTime;
	private String updateTime;
	/**
	 * Long, matching PayProGetMerchantInfoAbilityReqBo and PayProMerchantInfoRspBo, so an id can
	 * be copied among them without conversion.
	 */
	private Long merchantId;
	/**
	 * merchantTypeDesc and merchantTypeName are separate fields and neither is filled from the
	 * other, so a reader may find one set and the other null.
	 */
	private String merchantTypeDesc;
	private String statusDesc;
	private String merchantName;
	private String merchantNameAbb;
	private String flag;
	private String contactTel;
	private String contactEmail;
	private String mcLogoPicUrl;
	private String authorizeUrl;
	private String createOperId;
	private String updateOperId;
	private String remark;
	private Long mainMerchantId;
	private String approveOperId;
	/**
	 * java.util.Date is mutable and the setter stores the reference it receives, so a caller
	 * changing that Date afterwards changes this object's value too; toString prints it in Date's
	 * own format.
	 */
	private Date approveTime;
	private String rejectReason;
	private String merchantTypeName;
	/**
	 * Text kept beside mainMerchantId but set independently, so it can be missing or disagree with
	 * the id.
	 */
	private String mainMerchantName;
	private String flagName;
	/**
	 * Both lists are stored and returned by reference, so edits through the getter or through the
	 * caller's original list change this object; null and an empty list are distinct states here.
	 */
	private List<QueryMerchRelBusiAndPaymWebBusiInfoRspBo> infoBusiList;
	private List<QueryMerchRelBusiAndPaymWebPaymentRspBo> paymentInsList;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Integer getMerchantType() {
		return merchantType;
	}

	public void setMerchantType(Integer merchantType) {
		this.merchantType = merchantType;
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

	public Long getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(Long merchantId) {
		this.merchantId = merchantId;
	}

	public String getMerchantTypeDesc() {
		return merchantTypeDesc;
	}

	public void setMerchantTypeDesc(String merchantTypeDesc) {
		this.merchantTypeDesc = merchantTypeDesc;
	}

	public String getStatusDesc() {
		return statusDesc;
	}

	public void setStatusDesc(String statusDesc) {
		this.statusDesc = statusDesc;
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

	public Long getMainMerchantId() {
		return mainMerchantId;
	}

	public void setMainMerchantId(Long mainMerchantId) {
		this.mainMerchantId = mainMerchantId;
	}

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

	public String getMerchantTypeName() {
		return merchantTypeName;
	}

	public void setMerchantTypeName(String merchantTypeName) {
		this.merchantTypeName = merchantTypeName;
	}

	public String getMainMerchantName() {
		return mainMerchantName;
	}

	public void setMainMerchantName(String mainMerchantName) {
		this.mainMerchantName = mainMerchantName;
	}

	public String getFlagName() {
		return flagName;
	}

	public void setFlagName(String flagName) {
		this.flagName = flagName;
	}

	public List<QueryMerchRelBusiAndPaymWebBusiInfoRspBo> getInfoBusiList() {
		return infoBusiList;
	}

	public void setInfoBusiList(List<QueryMerchRelBusiAndPaymWebBusiInfoRspBo> infoBusiList) {
		this.infoBusiList = infoBusiList;
	}

	public List<QueryMerchRelBusiAndPaymWebPaymentRspBo> getPaymentInsList() {
		return paymentInsList;
	}

	public void setPaymentInsList(List<QueryMerchRelBusiAndPaymWebPaymentRspBo> paymentInsList) {
		this.paymentInsList = paymentInsList;
	}

	@Override
	public String toString() {
		// Strings print quoted, while numbers, the Date and the lists print unquoted. The two
		// lists render through their own toString, so each element's toString decides how related
		// rows look in logs.
		return "PayProMerchantInfoDataBo{status='" + status + "', merchantType=" + merchantType + ", createTime='" + createTime + "', updateTime='" + updateTime + "', merchantId=" + merchantId + ", merchantTypeDesc='" + merchantTypeDesc + "', statusDesc='" + statusDesc + "', merchantName='" + merchantName + "', merchantNameAbb='" + merchantNameAbb + "', flag='" + flag + "', contactTel='" + contactTel + "', contactEmail='" + contactEmail + "', mcLogoPicUrl='" + mcLogoPicUrl + "', authorizeUrl='" + authorizeUrl + "', createOperId='" + createOperId + "', updateOperId='" + updateOperId + "', remark='" + remark + "', mainMerchantId=" + mainMerchantId + ", approveOperId='" + approveOperId + "', approveTime=" + approveTime + ", rejectReason='" + rejectReason + "', merchantTypeName='" + merchantTypeName + "', mainMerchantName='" + mainMerchantName + "', flagName='" + flagName + "', infoBusiList=" + infoBusiList + ", paymentInsList=" + paymentInsList + "}";
	}
}
