package com.zenronix.payment.pay.exception;

/**
 * Business failure with a result code; the message is the description.
 */
public class BusinessException extends RuntimeException {

	private static final long serialVersionUID = -5339178313389404536L;

	private final String msgCode;

	public BusinessException(String msgCode, String message) {
		super(message);
		this.msgCode = msgCode;
	}

	public BusinessException(String msgCode, String message, Throwable cause) {
		super(message, cause);
		this.msgCode = msgCode;
	}

	public String getMsgCode() {
		return msgCode;
	}
}
