package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class DemoPayAbilityRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 3625375031959034848L;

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
