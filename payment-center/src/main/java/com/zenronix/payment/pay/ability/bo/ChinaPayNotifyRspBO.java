/*
 * Carries three plain String values, code, message and status, with no defaults or checks, so each
 * stays null until set; being Serializable, it can be written and read back by Java serialization.
 */
package com.zenronix.payment.pay.ability.bo;

import java.io.Serializable;

/**
 * Response object: the fields its users read and write.
 */
public class ChinaPayNotifyRspBO implements Serializable {

	private static final long serialVersionUID = 1643044461087477043L;

	private String code;
	private String message;
	private String status;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public String toString() {
		// Every field prints inside single quotes, so an unset field shows as code='null' rather
		// than being left out.
		return "ChinaPayNotifyRspBO{code='" + code + "', message='" + message + "', status='" + status + "'}";
	}
}
