/*
 * Extends BaseRspInfoBO with three String result fields, none with a default, which the producer
 * sets and the caller reads.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class ImmediatelyPayAbilityServiceRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -169560369806154731L;

	private String payResultCode;
	private String msg;
	private String payNotifyTransId;

	public String getPayResultCode() {
		return payResultCode;
	}

	public void setPayResultCode(String payResultCode) {
		this.payResultCode = payResultCode;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getPayNotifyTransId() {
		return payNotifyTransId;
	}

	public void setPayNotifyTransId(String payNotifyTransId) {
		this.payNotifyTransId = payNotifyTransId;
	}

	@Override
	public String toString() {
		// Prints this class's three fields first, then appends BaseRspInfoBO's own toString after
		// ", super=", so the inherited result fields also reach the log line.
		return "ImmediatelyPayAbilityServiceRspBo{payResultCode='" + payResultCode + "', msg='" + msg + "', payNotifyTransId='" + payNotifyTransId + "'}, super=" + super.toString();
	}
}
