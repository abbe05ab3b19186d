package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * PayProRelPayMethodOperatorRspBo.
 */
public class PayProRelPayMethodOperatorRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 2216703197639477456L;


	@Override
	public String toString() {
		return "PayProRelPayMethodOperatorRspBo{}" + ", super=" + super.toString();
	}
}
