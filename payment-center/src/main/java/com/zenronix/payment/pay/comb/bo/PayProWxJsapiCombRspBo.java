/*
 * Carries the result of a WeChat JSAPI-style payment back to the caller. It echoes the order
 * identifiers and the three free-form order attributes, and holds a set of WeChat values: app id,
 * time stamp, nonce, package body, sign type and signature. The class only stores and returns
 * values. It does no validation, signing or conversion, so whatever code fills it must produce a
 * consistent paySign itself. Fields inherited from PayProBaseRspBo come along and appear at the
 * end of toString.
 */
package com.zenronix.payment.pay.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * @Description 微信jsBiz支付返回参数
 */
public class PayProWxJsapiCombRspBo extends PayProBaseRspBo {

	/**
	 * Explicit serialization id; keep it fixed while fields change compatibly, because a different
	 * value makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1920363131300749122L;
	//支付订单号
	private String outOrderId;
    //业务主编码
	private String merchantId;
	//小童附加信息
    private String outRemark;
    //渠道方使用的属性1
    private String orderAttrValue1;
    //渠道方使用的属性2
    private String orderAttrValue2;
    //渠道方使用的属性3
    private String orderAttrValue3;
    //公众号ID
    private String appId;
    //时间戳	
    private String timeStamp;
    //随机字符串	
    private String nonceStr;
    //订单详情扩展字符串
    private String packageBody;
    //签名方式
    private String signType;
    //签名
    private String paySign;
    
    
    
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
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	/**
	 * The time stamp is kept as a String, so its format and unit are whatever the filling code
	 * supplies; nothing here parses or checks it.
	 */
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
	/**
	 * The signature is returned exactly as stored; this class does not recompute it when appId,
	 * timeStamp, nonceStr, packageBody or signType change afterwards.
	 */
	public String getPaySign() {
		return paySign;
	}
	public void setPaySign(String paySign) {
		this.paySign = paySign;
	}
	
	public String getOutRemark() {
		return outRemark;
	}
	public void setOutRemark(String outRemark) {
		this.outRemark = outRemark;
	}
	
	/**
	 * Renders every field of this class with quotes, so a null shows as 'null', then appends the
	 * parent's toString so base fields also appear; nonce and signature are printed in full, so
	 * logged output contains them.
	 */
	@Override
	public String toString() {
		return "PayProWxJsapiCombCombRspBo{" +
				"outOrderId='" + outOrderId + '\'' +
				", merchantId='" + merchantId + '\'' +
				", outRemark='" + outRemark + '\'' +
				", orderAttrValue1='" + orderAttrValue1 + '\'' +
				", orderAttrValue2='" + orderAttrValue2 + '\'' +
				", orderAttrValue3='" + orderAttrValue3 + '\'' +
				", appId='" + appId + '\'' +
				", timeStamp='" + timeStamp + '\'' +
				", nonceStr='" + nonceStr + '\'' +
				", packageBody='" + packageBody + '\'' +
				", signType='" + signType + '\'' +
				", paySign='" + paySign + '\'' +
				"} " + super.toString();
	}
	
}
