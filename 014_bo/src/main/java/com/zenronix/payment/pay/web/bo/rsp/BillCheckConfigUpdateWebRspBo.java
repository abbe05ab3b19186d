package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * BillCheckConfigUpdateWebRspBo.
 */
public class BillCheckConfigUpdateWebRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = -3828542454839249608L;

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
