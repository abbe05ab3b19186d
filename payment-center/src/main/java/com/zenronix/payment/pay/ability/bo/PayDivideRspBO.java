/*
 * Adds no fields to PayProBaseRspBo; its toString prints an empty brace pair followed by the
 * parent's toString.
 */
package com.zenronix.payment.pay.ability.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

/**
 * Divide (split payment) response.
 */
public class PayDivideRspBO extends PayProBaseRspBo {

	private static final long serialVersionUID = 4404494705644716813L;


	@Override
	public String toString() {
		return "PayDivideRspBO{}" + ", super=" + super.toString();
	}
}
