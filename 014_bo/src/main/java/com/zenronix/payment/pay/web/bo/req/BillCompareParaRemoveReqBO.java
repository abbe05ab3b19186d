package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * BillCompareParaRemoveReqBO.
 */
public class BillCompareParaRemoveReqBO implements Serializable {

	private static final long serialVersionUID = -2198054745199534984L;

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
