/*
 * Carries ten String fields: busiId, busiCode, outOrderId, merchantId, totalFee, detailName,
 * redirectUrl, ip, orderType and remark. Each starts null and is stored exactly as given, so every
 * parse, range or format check is left to the code that reads the object.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class PrepareOrderAbilityServiceReqBo implements Serializable {

	/**
	 * The fixed serialVersionUID keeps older serialized forms loadable when fields are added.
	 * Changing a field from String to another type breaks them.
	 */
	private static final long serialVersionUID = -1995225111700464391L;

	private String busiId;
	private String busiCode;
	private String outOrderId;
	private String merchantId;
	/**
	 * Text rather than a number. A reader must parse it, e.g. Long.parseLong("250") gives 250, and
	 * text such as "2.50" or null throws NumberFormatException.
	 */
	private String totalFee;
	private String detailName;
	private String redirectUrl;
	/**
	 * Any string is accepted. Nothing here checks that it is a well-formed address.
	 */
	private String ip;
	private String orderType;
	private String remark;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	public String getBusiCode() {
		return busiCode;
	}

	public void setBusiCode(String busiCode) {
		this.busiCode = busiCode;
	}

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getMerchantId() {
		return merchantId;
	}

	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getOrderType() {
		return orderType;
	}

	public void setOrderType(String orderType) {
		this.orderType = orderType;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	@Override
	public String toString() {
		// Prints all ten fields in single quotes, so an unset totalFee shows as totalFee='null'.
		return "PrepareOrderAbilityServiceReqBo{busiId='" + busiId + "', busiCode='" + busiCode + "', outOrderId='" + outOrderId + "', merchantId='" + merchantId + "', totalFee='" + totalFee + "', detailName='" + detailName + "', redirectUrl='" + redirectUrl + "', ip='" + ip + "', orderType='" + orderType + "', remark='" + remark + "'}";
	}
}
