package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * DemoPayAbilityRspBo.
 */
public class DemoPayAbilityRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 2526926318259924730L;

	private String msg;

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		return "DemoPayAbilityRspBo{msg='" + msg + "'}, super=" + super.toString();
	}
}
