package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * PayProRelPayParaRspBo.
 */
public class PayProRelPayParaRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 3651455114109913986L;


	@Override
	public String toString() {
		return "PayProRelPayParaRspBo{}" + ", super=" + super.toString();
	}
}
