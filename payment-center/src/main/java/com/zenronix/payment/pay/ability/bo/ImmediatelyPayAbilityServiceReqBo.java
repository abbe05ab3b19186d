/*
 * Holds the inputs of a pay-now request for a scanned-code payment: the outside order id, the pay
 * method, the buyer's short-lived auth code and an optional business code. Callers fill it through
 * the setters and read it through the getters, and no value is checked, so a required field left
 * unset stays null.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class ImmediatelyPayAbilityServiceReqBo implements Serializable{

	/**
	 * Fixed serialization id, so instances serialized earlier still deserialize as long as it is
	 * kept.
	 */
	private static final long serialVersionUID = -4547465756065929945L;

	/**
	 *  外部订单号
	 *  说明:AA系统订单号， AA系统唯一
	 *  必传:true
	 *  示例:外部订单号
	 */
	private String outOrderId;

	/**
	 *  支付方式
	 *  说明:扫码支付分为：主扫(用户扫商户的二维码付款)， 被扫（商户扫用户的二维码收款）
	 *  必传:true
	 *  示例:主扫
	 */
	private String payMethod;
	/**
	 *  授权码
	 *  说明:付款二维码包含的用户的付款码（有效期一般不超过30秒），可以在生成页面中获取
	 *  必传:true
	 *  示例:115772356182615293
	 */
	private String authCode;

	/**
	 *  业务分类
	 *  说明:业务编码,通知账户进账携带，正式环境下必填，联系项目组获取，AA 分配
	 *  必传：false
	 *  示例：214215445844
	 */
	private String busiId;

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getPayMethod() {
		return payMethod;
	}

	public void setPayMethod(String payMethod) {
		this.payMethod = payMethod;
	}

	public String getAuthCode() {
		return authCode;
	}

	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	@Override
	public String toString() {
		// Prints all four fields, and any field never set shows as the text null.
		return "ImmediatelyPayAbilityServiceReqBo{" +
				"outOrderId='" + outOrderId + '\'' +
				", payMethod=" + payMethod +
				", authCode='" + authCode + '\'' +
				", busiId='" + busiId + '\'' +
				'}';
	}
}
