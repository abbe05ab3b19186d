/*
 * Paged query input with one filter, attrCode, on top of what ReqPage declares. attrCode passes
 * through its accessors unchanged, and toString appends super.toString() after its own braces.
 */
package com.zenronix.payment.pay.web.bo.req;

import com.ohaotian.plugin.base.bo.ReqPage;

/**
 * Request object (paged): the fields its users read and write.
 */
public class BillCompareParaQueryReqBO extends ReqPage {

	private static final long serialVersionUID = -3961968472585705230L;

	private String attrCode;

	public String getAttrCode() {
		return attrCode;
	}

	public void setAttrCode(String attrCode) {
		this.attrCode = attrCode;
	}

	@Override
	public String toString() {
		return "BillCompareParaQueryReqBO{attrCode='" + attrCode + "'}, super=" + super.toString();
	}
}
