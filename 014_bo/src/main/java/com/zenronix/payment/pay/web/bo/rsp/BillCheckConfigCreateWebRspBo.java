package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * BillCheckConfigCreateWebRspBo.
 */
public class BillCheckConfigCreateWebRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 2931723555909050702L;

	private String configId;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	@Override
	public String toString() {
		return "BillCheckConfigCreateWebRspBo{configId='" + configId + "'}, super=" + super.toString();
	}
}
