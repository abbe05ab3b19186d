package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class PayProRelPayMethodOperatorRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = 3561095411349920111L;


	@Override
	public String toString() {
		return "PayProRelPayMethodOperatorRspBo{}" + ", super=" + super.toString();
	}
}
