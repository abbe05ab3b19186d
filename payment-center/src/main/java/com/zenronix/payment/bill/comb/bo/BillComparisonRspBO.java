/*
 * Response for a bill comparison call; it adds no fields to PayProBaseRspBo.
 */
package com.zenronix.payment.bill.comb.bo;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

public class BillComparisonRspBO extends PayProBaseRspBo {

	private static final long serialVersionUID = 5082837207565552451L;

}
