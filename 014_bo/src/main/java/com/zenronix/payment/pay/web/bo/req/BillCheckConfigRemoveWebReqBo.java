package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * BillCheckConfigRemoveWebReqBo.
 */
public class BillCheckConfigRemoveWebReqBo implements Serializable {

	private static final long serialVersionUID = -302644435008557363L;

	private String configId;

	public String getConfigId() {
		return configId;
	}

	public void setConfigId(String configId) {
		this.configId = configId;
	}

	@Override
	public String toString() {
		return "BillCheckConfigRemoveWebReqBo{configId='" + configId + "'}";
	}
}
