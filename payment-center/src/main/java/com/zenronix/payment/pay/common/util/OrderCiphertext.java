/*
 * Turns order-number bytes into URL-safe Base64 text without padding, and back.
 */
package com.zenronix.payment.pay.common.util;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

/**
 * 收银台地址中订单号的密文形式：URL 安全的 Base64（不带补位），解码得到原订单号字节。
 */
public class OrderCiphertext {

	public static String encode(byte[] data) {
		return Base64.getUrlEncoder().withoutPadding().encodeToString(data);
	}

	public static byte[] decode(String ciphertext) throws UnsupportedEncodingException {
		try {
			// Surrounding whitespace is trimmed first, and malformed input is rethrown as
			// UnsupportedEncodingException naming the text.
			return Base64.getUrlDecoder().decode(ciphertext.trim().getBytes("UTF-8"));
		} catch (IllegalArgumentException e) {
			throw new UnsupportedEncodingException("订单号密文格式错误：" + ciphertext);
		}
	}
}
