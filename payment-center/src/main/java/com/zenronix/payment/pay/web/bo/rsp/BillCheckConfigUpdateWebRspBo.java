package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class BillCheckConfigUpdateWebRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -4401715283436425040L;

	private String respName;

	public String getRespName() {
		return respName;
	}

	public void setRespName(String respName) {
		this.respName = respName;
	}

	@Override
	public String toString() {
		return "BillCheckConfigUpdateWebRspBo{respName='" + respName + "'}, super=" + super.toString();
	}
}
