package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * PmcBillCmpRsListQryWebReqBO; its users read no field of it.
 */
public class PmcBillCmpRsListQryWebReqBO implements Serializable {

	private static final long serialVersionUID = 3633852889951259786L;


	@Override
	public String toString() {
		return "PmcBillCmpRsListQryWebReqBO{}";
	}
}
