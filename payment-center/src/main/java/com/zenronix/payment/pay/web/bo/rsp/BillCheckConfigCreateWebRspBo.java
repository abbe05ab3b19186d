package com.zenronix.payment.pay.web.bo.rsp;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;

/**
 * Response object: the fields its users read and write and the result fields of BaseRspInfoBO.
 */
public class BillCheckConfigCreateWebRspBo extends BaseRspInfoBO {

	private static final long serialVersionUID = 2808201523343975999L;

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
