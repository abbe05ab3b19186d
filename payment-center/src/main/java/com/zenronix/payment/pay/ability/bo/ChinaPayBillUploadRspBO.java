/*
 * Serializable response holder with a code and a message, set through plain setters.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Response object: the fields its users read and write.
 */
public class ChinaPayBillUploadRspBO implements Serializable {

	private static final long serialVersionUID = 3687915825336094771L;

	/**
	 * Uses code and rspMessage, not the respCode and respDesc pair found on the other response
	 * holders.
	 */
	private String code;
	private String rspMessage;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getRspMessage() {
		return rspMessage;
	}

	public void setRspMessage(String rspMessage) {
		this.rspMessage = rspMessage;
	}

	@Override
	public String toString() {
		return "ChinaPayBillUploadRspBO{code='" + code + "', rspMessage='" + rspMessage + "'}";
	}
}
