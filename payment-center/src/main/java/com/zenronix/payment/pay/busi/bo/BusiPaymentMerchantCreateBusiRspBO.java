/*
 * Response for the create call that adds no fields, so it reports only what BaseRspInfoBO holds.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class BusiPaymentMerchantCreateBusiRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = 128407613459326637L;

	@Override
	public String toString() {
		return "BusiPaymentMerchantCreateBusiRspBO{} " + super.toString();
	}
}
