/*
 * Signs data by prefixing the key and returning the uppercase hex MD5 of the UTF-8 bytes.
 */
package com.zenronix.payment.pay.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * 光大银行网关签名：密钥直接拼接报文后取 MD5（大写十六进制）。
 */
public class BankPayUtil {

	public static String MD5(String content) {
		return DigestUtils.md5Hex(content.getBytes(StandardCharsets.UTF_8)).toUpperCase();
	}

	public static String generateSignature(String key, String data) {
		// Order matters: key "k" with data "d" hashes "kd".
		return MD5(key + data);
	}
}
