package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * PmcBillCmpRsListQryWebRspBO; its users read no field of it.
 */
public class PmcBillCmpRsListQryWebRspBO implements Serializable {

	private static final long serialVersionUID = -4352149399882870428L;


	@Override
	public String toString() {
		return "PmcBillCmpRsListQryWebRspBO{}";
	}
}
