package com.zenronix.payment.pay.web.bo.rsp;

import java.io.Serializable;

/**
 * PmcBillCmpRsListQryWebRspBO; its users read no field of it.
 */
public class PmcBillCmpRsListQryWebRspBO implements Serializable {

	private static final long serialVersionUID = 2735060959384031716L;


	@Override
	public String toString() {
		return "PmcBillCmpRsListQryWebRspBO{}";
	}
}
