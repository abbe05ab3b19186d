/*
 * Holds a result code and a description as plain strings, with the same names as BaseRspInfoBO's
 * respCode and respDesc. It does not inherit from that class, so the two bases are not
 * interchangeable.
 */
package com.zenronix.payment.pay.bo;

import java.io.Serializable;

/**
 * Base of the PayPro responses: result code and description.
 */
public class PayProBaseRspBo implements Serializable {

	private static final long serialVersionUID = -2316472281920934172L;

	private String respCode;
	private String respDesc;

	public String getRespCode() {
		return respCode;
	}

	public void setRespCode(String respCode) {
		this.respCode = respCode;
	}

	public String getRespDesc() {
		return respDesc;
	}

	public void setRespDesc(String respDesc) {
		this.respDesc = respDesc;
	}

	@Override
	public String toString() {
		return "PayProBaseRspBo{respCode='" + respCode + "', respDesc='" + respDesc + "'}";
	}
}
