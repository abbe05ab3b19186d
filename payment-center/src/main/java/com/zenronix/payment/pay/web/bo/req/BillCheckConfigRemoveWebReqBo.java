/*
 * Carries one configId, as a String, for removing a bill check config. The getter and setter pass
 * it through unchanged, and toString prints it quoted, showing configId='null' when it is unset.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class BillCheckConfigRemoveWebReqBo implements Serializable {

	private static final long serialVersionUID = -746760860272277909L;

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
