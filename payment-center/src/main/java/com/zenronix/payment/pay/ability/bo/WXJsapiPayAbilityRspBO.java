/*
 * Response for a WeChat JSAPI pay that adds nine string fields to the result fields inherited from
 * BaseRspInfoBO: a redirect address, a detail name, the parameters a page passes to start payment,
 * and a pay order id. The accessors store and return values unchanged. The time stamp is kept as
 * text.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class WXJsapiPayAbilityRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = -3169727018505213733L;

	private String redirectUrl;
	private String detailName;
	private String appId;
	private String timeStamp;
	private String nonceStr;
	/**
	 * package is a reserved word in Java, so the field has a trailing underscore; its accessors
	 * are getPackage_ and setPackage_, and toString labels it package_.
	 */
	private String package_;
	private String signType;
	private String paySign;
	private String payOrderId;

	public String getRedirectUrl() {
		return redirectUrl;
	}

	public void setRedirectUrl(String redirectUrl) {
		this.redirectUrl = redirectUrl;
	}

	public String getDetailName() {
		return detailName;
	}

	public void setDetailName(String detailName) {
		this.detailName = detailName;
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

	public String getPayOrderId() {
		return payOrderId;
	}

	public void setPayOrderId(String payOrderId) {
		this.payOrderId = payOrderId;
	}

	@Override
	public String toString() {
		// Prints all nine fields in quotes, paySign included, then the inherited text after ',
		// super='. A null field prints as 'null'.
		return "WXJsapiPayAbilityRspBO{redirectUrl='" + redirectUrl + "', detailName='" + detailName + "', appId='" + appId + "', timeStamp='" + timeStamp + "', nonceStr='" + nonceStr + "', package_='" + package_ + "', signType='" + signType + "', paySign='" + paySign + "', payOrderId='" + payOrderId + "'}, super=" + super.toString();
	}
}
