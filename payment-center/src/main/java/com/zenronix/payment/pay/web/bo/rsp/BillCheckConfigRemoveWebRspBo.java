package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class BillCheckConfigRemoveWebRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 350424538662307250L;

	private String respName;

	public String getRespName() {
		return respName;
	}

	public void setRespName(String respName) {
		this.respName = respName;
	}

	@Override
	public String toString() {
		return "BillCheckConfigRemoveWebRspBo{respName='" + respName + "'}, super=" + super.toString();
	}
}
