package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class BillCompareParaCreateRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = 1957037882981654428L;

	private String attrId;

	public String getAttrId() {
		return attrId;
	}

	public void setAttrId(String attrId) {
		this.attrId = attrId;
	}

	@Override
	public String toString() {
		return "BillCompareParaCreateRspBO{attrId='" + attrId + "'}, super=" + super.toString();
	}
}
