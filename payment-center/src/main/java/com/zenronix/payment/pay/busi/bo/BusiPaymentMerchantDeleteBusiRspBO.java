/*
 * Response for the delete call that adds no fields, so it reports only what BaseRspInfoBO holds.
 */
package com.zenronix.payment.pay.busi.bo;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

public class BusiPaymentMerchantDeleteBusiRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = 6920614639262136516L;

	@Override
	public String toString() {
		return "BusiPaymentMerchantDeleteBusiRspBO{} " + super.toString();
	}
}
