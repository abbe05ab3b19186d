package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * BillCompareParaCreateRspBO.
 */
public class BillCompareParaCreateRspBO extends BaseRspInfoBO {

	private static final long serialVersionUID = 4606894519490689580L;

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
