/*
 * Hashes a string's bytes in the named charset and returns 32 lowercase hex characters.
 */
package com.zenronix.payment.pay.sft;

import java.nio.charset.Charset;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 善付通报文摘要：MD5，小写十六进制。
 */
public class MD5 {

	public static String getMD5(String content, String charset) {
		return DigestUtils.md5Hex(content.getBytes(Charset.forName(charset)));
	}
}
