/*
 * Response holder that extends BaseRspInfoBO with thirteen String fields, read and written through
 * plain accessors. Every field, timeStamp included, is text, and nothing here checks or converts
 * any value. Each field is null until its setter is called.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class AppetOrderAbilityRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 4316202083205148317L;

	private String appId;
	/**
	 * timeStamp and nonceStr are kept as strings, so any numeric timestamp has to be converted by
	 * whoever fills them in.
	 */
	private String timeStamp;
	private String nonceStr;
	private String packageBody;
	private String signType;
	private String paySign;
	private String busiId;
	private String outOrderId;
	private String merchantId;
	private String remark;
	/**
	 * orderAttrValue1, orderAttrValue2 and orderAttrValue3 are independent strings, with no
	 * fallback or ordering between them.
	 */
	private String orderAttrValue1;
	private String orderAttrValue2;
	private String orderAttrValue3;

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

	public String getPackageBody() {
		return packageBody;
	}

	public void setPackageBody(String packageBody) {
		this.packageBody = packageBody;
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

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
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

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getOrderAttrValue1() {
		return orderAttrValue1;
	}

	public void setOrderAttrValue1(String orderAttrValue1) {
		this.orderAttrValue1 = orderAttrValue1;
	}

	public String getOrderAttrValue2() {
		return orderAttrValue2;
	}

	public void setOrderAttrValue2(String orderAttrValue2) {
		this.orderAttrValue2 = orderAttrValue2;
	}

	public String getOrderAttrValue3() {
		return orderAttrValue3;
	}

	public void setOrderAttrValue3(String orderAttrValue3) {
		this.orderAttrValue3 = orderAttrValue3;
	}

	@Override
	public String toString() {
		// Quotes each of the thirteen fields, so a null shows as 'null', and then appends whatever
		// BaseRspInfoBO's toString returns after the closing brace.
		return "AppetOrderAbilityRspBo{appId='" + appId + "', timeStamp='" + timeStamp + "', nonceStr='" + nonceStr + "', packageBody='" + packageBody + "', signType='" + signType + "', paySign='" + paySign + "', busiId='" + busiId + "', outOrderId='" + outOrderId + "', merchantId='" + merchantId + "', remark='" + remark + "', orderAttrValue1='" + orderAttrValue1 + "', orderAttrValue2='" + orderAttrValue2 + "', orderAttrValue3='" + orderAttrValue3 + "'}, super=" + super.toString();
	}
}
