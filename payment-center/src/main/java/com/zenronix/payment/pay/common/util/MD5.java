/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns 32 lowercase hex characters; a null
 * string throws.
 */
package com.zenronix.payment.pay.common.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * MD5 摘要。
 */
public class MD5 {

	/** 32 位（十六进制）MD5，UTF-8 编码，小写 */
	public static String MD5_32bit(String str) {
		return DigestUtils.md5Hex(str.getBytes(StandardCharsets.UTF_8));
	}
}
