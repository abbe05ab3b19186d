package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Response object: the fields its users read and write and the result fields of PayProBaseRspBo.
 */
public class PayProRelPayParaRspBo extends PayProBaseRspBo {

	private static final long serialVersionUID = -3118958012247889466L;


	@Override
	public String toString() {
		return "PayProRelPayParaRspBo{}" + ", super=" + super.toString();
	}
}
