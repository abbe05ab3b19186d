/*
 * Unchecked exception that PayFtpUtil uses to rethrow JSch connection and SFTP errors, keeping the
 * original cause.
 */
package com.zenronix.payment.pay.util;

/**
 * 支付中心ftp异常类，运行时异常
 */
public class PayFtpException extends RuntimeException {

	private static final long serialVersionUID = -7951606414367461397L;

	public PayFtpException(String message, Throwable cause) {
		super(message, cause);
	}

}
