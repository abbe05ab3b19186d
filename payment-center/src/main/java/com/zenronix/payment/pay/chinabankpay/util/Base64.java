/*
 * Encodes with the basic java.util.Base64 encoder, which adds no line breaks. Decodes with the
 * MIME decoder, which skips line breaks and other non-Base64 characters.
 */
package com.zenronix.payment.pay.chinabankpay.util;

import java.nio.charset.StandardCharsets;

/**
 * 中行报文字段的 Base64 编解码。
 */
public class Base64 {

	public static String encode(byte[] data) {
		return java.util.Base64.getEncoder().encodeToString(data);
	}

	public static byte[] decode(String data) {
		return java.util.Base64.getMimeDecoder().decode(data.getBytes(StandardCharsets.UTF_8));
	}
}
