/*
 * Returns the result of a payment request to the caller. It echoes busiId, outOrderId, merchant,
 * remark and the three attribute fields. For app and H5 style WeChat payments it also adds the app
 * id, time stamp, nonce, package body, sign type and signature. All fields are plain Strings with
 * no validation or signing logic, and common response fields come from BaseRspInfoBO.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * @Description 支付返回结果
 */
public class WspPayComRspBO extends BaseRspInfoBO {
	/**
	 * Fixed serialization id; changing it breaks deserialization of previously written instances.
	 */
	private static final long serialVersionUID = 465567663038110743L;
	/**
	 * 公众号ID-----微信H5，APP支付返回
	 */
	private String appId;
	/**
	 * 请求业务ID，同入参
	 */
	private String busiId;
	/**
	 * 外部订单号，同入参
	 */
	private String outOrderId;
	/**
	 * 商户号
	 */
	private String merchantId;
	/**
	 * 附加数据
	 */
	private String remark;
	/**
	 * 业务属性1
	 */
	private String orderAttrValue1;
	/**
	 * 业务属性2
	 */
	private String orderAttrValue2;
	/**
	 * 业务属性3
	 */
	private String orderAttrValue3;
	/**
	 * 时间戳---微信H5，APP支付返回
	 */
	private String timeStamp;
	/**
	 * 随机字符串---微信H5，APP支付返回
	 */
	private String nonceStr;
	/**
	 * 订单详情扩展字符串---微信H5，APP支付返回
	 */
	private String packageBody;
	/**
	 * 签名方式---微信H5，APP支付返回
	 */
	private String signType;
	/**
	 * 签名---微信H5，APP支付返回
	 */
	private String paySign;
	
	
	
	/**
	 * Per the field notes, the WeChat fields, appId among them, are filled only for app and H5
	 * payments, so for other methods they may stay null.
	 */
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	/**
	 * The field note says busiId mirrors the request; nothing here copies it, so the code building
	 * the response must set it.
	 */
	public String getBusiId() {
		return busiId;
	}
	public String getOutOrderId() {
		return outOrderId;
	}
	public String getMerchantId() {
		return merchantId;
	}
	
	public String getRemark() {
		return remark;
	}
	public String getOrderAttrValue1() {
		return orderAttrValue1;
	}
	public String getOrderAttrValue2() {
		return orderAttrValue2;
	}
	public String getOrderAttrValue3() {
		return orderAttrValue3;
	}
	public String getTimeStamp() {
		return timeStamp;
	}
	public String getNonceStr() {
		return nonceStr;
	}
	
	public String getPackageBody() {
		return packageBody;
	}
	public String getSignType() {
		return signType;
	}
	/**
	 * Returned as stored; this class does not check it against the other fields.
	 */
	public String getPaySign() {
		return paySign;
	}
	
	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}
	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}
	public void setMerchantId(String merchantId) {
		this.merchantId = merchantId;
	}
	
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public void setOrderAttrValue1(String orderAttrValue1) {
		this.orderAttrValue1 = orderAttrValue1;
	}
	public void setOrderAttrValue2(String orderAttrValue2) {
		this.orderAttrValue2 = orderAttrValue2;
	}
	public void setOrderAttrValue3(String orderAttrValue3) {
		this.orderAttrValue3 = orderAttrValue3;
	}
	public void setTimeStamp(String timeStamp) {
		this.timeStamp = timeStamp;
	}
	public void setNonceStr(String nonceStr) {
		this.nonceStr = nonceStr;
	}
	
	public void setPackageBody(String packageBody) {
		this.packageBody = packageBody;
	}
	public void setSignType(String signType) {
		this.signType = signType;
	}
	public void setPaySign(String paySign) {
		this.paySign = paySign;
	}
	/**
	 * Lists every field except appId, then appends the inherited toString; nonceStr and paySign
	 * are printed in full.
	 */
	@Override
	public String toString() {
		return "WspPayComRspBO [busiId=" + busiId + ", outOrderId=" + outOrderId + ", merchantId=" + merchantId
				+ ", remark=" + remark + ", orderAttrValue1=" + orderAttrValue1 + ", orderAttrValue2=" + orderAttrValue2
				+ ", orderAttrValue3=" + orderAttrValue3 + ", timeStamp=" + timeStamp + ", nonceStr=" + nonceStr
				+ ", packageBody=" + packageBody + ", signType=" + signType + ", paySign=" + paySign + ", toString()="
				+ super.toString() + "]";
	}
}
