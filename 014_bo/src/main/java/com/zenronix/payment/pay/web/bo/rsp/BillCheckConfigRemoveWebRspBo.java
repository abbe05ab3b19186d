package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * BillCheckConfigRemoveWebRspBo.
 */
public class BillCheckConfigRemoveWebRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 2147561541748592397L;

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
