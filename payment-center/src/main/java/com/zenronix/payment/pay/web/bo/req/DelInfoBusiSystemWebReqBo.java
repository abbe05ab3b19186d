/*
 * Carries one busiId for deleting a busi system entry. It is held as a String here, unlike the
 * Long busiId of AddInfoBusiSystemWebReqBo, and the accessors pass it through unchanged.
 */
package com.zenronix.payment.pay.web.bo.req;

import java.io.Serializable;

/**
 * Request object: the fields its users read and write.
 */
public class DelInfoBusiSystemWebReqBo implements Serializable {

	private static final long serialVersionUID = -3155174787081299587L;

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
