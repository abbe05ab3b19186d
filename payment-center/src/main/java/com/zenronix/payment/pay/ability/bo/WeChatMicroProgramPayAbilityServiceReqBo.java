/*
 * Serializable request for a WeChat mini program payment, pairing an outer order id with the
 * payer's openid. It offers only getters, setters and a toString that wraps both values in single
 * quotes, so a null value prints as 'null'.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

public class WeChatMicroProgramPayAbilityServiceReqBo implements Serializable {
	private static final long serialVersionUID = 1144072285034578119L;

	private String outOrderId;
	private String openId;

	public String getOutOrderId() {
		return outOrderId;
	}

	public void setOutOrderId(String outOrderId) {
		this.outOrderId = outOrderId;
	}

	public String getOpenId() {
		return openId;
	}

	public void setOpenId(String openId) {
		this.openId = openId;
	}

	@Override
	public String toString() {
		return "WeChatMicroProgramPayAbilityServiceReqBo{" +
				"outOrderId='" + outOrderId + '\'' +
				", openId='" + openId + '\'' +
				'}';
	}
}
