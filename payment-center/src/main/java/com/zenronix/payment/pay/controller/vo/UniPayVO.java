/*
 * Serializable holder for unified-order data: order number, signature key, amount paid, payment
 * method, authorization code and WeChat openid. All six are Strings with plain getters and
 * setters, and toString prints every one of them.
 */
package com.zenronix.payment.pay.controller.vo;

import java.io.Serializable;

/**
 * 统一下单信息
 */
public class UniPayVO implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable across recompiles as long
     * as the field set stays compatible.
     */
    private static final long serialVersionUID = 6971569790579395008L;
	// 订单号
	private String orderId;
	// 签名
	private String key;
	// 实付金额
	private String realFee;
	// 支付方式
	private String payMethod;
	// 支付授权码
	private String authCode;
	//微信openId
	private String openid;

	public String getOrderId() {
		return orderId;
	}

	public String getKey() {
		return key;
	}

	public String getRealFee() {
		return realFee;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public String getAuthCode() {
		return authCode;
	}
	
	public String getOpenid() {
		return openid;
	}

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setRealFee(String realFee) {
		this.realFee = realFee;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
	
	public void setOpenid(String openid) {
		this.openid = openid;
	}

	@Override
	public String toString() {
		// super.toString() resolves to Object's version, so the text ends with the class name, an
		// at sign and the hex hash code. That part differs between instances even when all six
		// fields are equal.
		return "UniPayVO [orderId=" + orderId + ", key=" + key + ", realFee="
				+ realFee + ", payMethod=" + payMethod + ", authCode="
				+ authCode + ", openid=" + openid + ", toString()=" + super.toString() + "]";
	}
}
