/*
 * Carries attrIds as one String for removing bill compare parameters. This class neither splits
 * nor checks it, so the list format is left to whoever reads it.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class BillCompareParaRemoveReqBO implements Serializable {

	private static final long serialVersionUID = 973050734036818217L;

	private String attrIds;

	public String getAttrIds() {
		return attrIds;
	}

	public void setAttrIds(String attrIds) {
		this.attrIds = attrIds;
	}

	@Override
	public String toString() {
		return "BillCompareParaRemoveReqBO{attrIds='" + attrIds + "'}";
	}
}
