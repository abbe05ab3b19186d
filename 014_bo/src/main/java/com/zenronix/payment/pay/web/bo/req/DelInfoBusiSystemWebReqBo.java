package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * DelInfoBusiSystemWebReqBo.
 */
public class DelInfoBusiSystemWebReqBo implements Serializable {

	private static final long serialVersionUID = -935647664316870407L;

	private String busiId;

	public String getBusiId() {
		return busiId;
	}

	public void setBusiId(String busiId) {
		this.busiId = busiId;
	}

	@Override
	public String toString() {
		return "DelInfoBusiSystemWebReqBo{busiId='" + busiId + "'}";
	}
}
