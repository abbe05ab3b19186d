/*
 * Carries a code-scan payment request, namely the outside order id, the pay method and an optional
 * business code, set and read through plain accessors with no checks.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime computes one from the class shape, and any
 * change to its fields changes that id.
 */
public class NativePayAbilityReqBo implements Serializable {

	private String outOrderId;  // AA系统订单号 必填 需要支付的订单号
	private String payMethod;   // Native	必填	支付方式 NATIVE-扫码支付
	private String busiId;  // 业务分类 N	业务编码 由平台支持方分配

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

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	@Override
	public String toString() {
		return "NativePayAbilityReqBo{" +
				"outOrderId='" + outOrderId + '\'' +
				", payMethod='" + payMethod + '\'' +
				", busiId='" + busiId + '\'' +
				'}';
	}
}
