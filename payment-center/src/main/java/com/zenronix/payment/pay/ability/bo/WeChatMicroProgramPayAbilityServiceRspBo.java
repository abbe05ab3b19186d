/*
 * Response that adds no fields; toString prints an empty brace pair and then the inherited
 * BaseRspInfoBO text after ', super='.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * WeChat mini-program pay response.
 */
public class WeChatMicroProgramPayAbilityServiceRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -4523667513709068830L;


	@Override
	public String toString() {
		return "WeChatMicroProgramPayAbilityServiceRspBo{}" + ", super=" + super.toString();
	}
}
