/*
 * Extends BaseRspInfoBO with thirteen String fields: order ids and fee, a detail name, redirect
 * and jump urls, a channel, and a group of values named appId, timeStamp, nonceStr, package_,
 * signType and paySign. Nothing here derives one field from another or checks them, so each stays
 * null until its producer sets it.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class PayProOneCodeDealWxAbilityRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 3525464349523726484L;

	private String redirectUrl;
	private String appId;
	/**
	 * timeStamp is a String, so its unit and format are set by the producer, not by this class.
	 */
	private String timeStamp;
	private String nonceStr;
	private String package_;
	private String signType;
	/**
	 * paySign is stored as given; this class neither computes nor verifies it.
	 */
	private String paySign;
	private String detailName;
	/**
	 * payOrderId and orderId are two separate fields that the class does not relate, so a reader
	 * must pick the one it needs.
	 */
	private String payOrderId;
	private String orderId;
	/**
	 * totalFee is text, as in PayProOneCodeDealWxAbilityReqBo, so the same string can be copied
	 * across unchanged.
	 */
	private String totalFee;
	private String jumpUrl;
	private String channel;

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getNonceStr() {
		return nonceStr;
	}

	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}

	public String getPackage_() {
		return package_;
	}

	public void setPackage_(String package_) {
		this.package_ = package_;
	}

	public String getSignType() {
		return signType;
	}

	public void setSignType(String signType) {
		this.signType = signType;
	}

	public String getPaySign() {
		return paySign;
	}

	public void setPaySign(String paySign) {
		this.paySign = paySign;
	}

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
	}

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getTotalFee() {
		return totalFee;
	}

	public void setTotalFee(String totalFee) {
		this.totalFee = totalFee;
	}

	public String getJumpUrl() {
		return jumpUrl;
	}

	public void setJumpUrl(String jumpUrl) {
		this.jumpUrl = jumpUrl;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	@Override
	public String toString() {
		// Prints its own fields, paySign included, then appends BaseRspInfoBO's toString after ",
		// super=".
		return "PayProOneCodeDealWxAbilityRspBo{redirectUrl='" + redirectUrl + "', appId='" + appId + "', timeStamp='" + timeStamp + "', nonceStr='" + nonceStr + "', package_='" + package_ + "', signType='" + signType + "', paySign='" + paySign + "', detailName='" + detailName + "', payOrderId='" + payOrderId + "', orderId='" + orderId + "', totalFee='" + totalFee + "', jumpUrl='" + jumpUrl + "', channel='" + channel + "'}, super=" + super.toString();
	}
}
