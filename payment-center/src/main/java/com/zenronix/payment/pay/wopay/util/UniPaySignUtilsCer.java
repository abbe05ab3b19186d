/*
 * Turns request objects into string maps and signs or verifies those maps. obj2NormalMap and
 * obj2LowerMap read an object's non-static fields by reflection. merSign and merVerify build the
 * same text through signString and pick the algorithm through algorithm, so a signature verifies
 * only when both sides use the same map contents, signType and encode flag. merSign reports every
 * failure as IOException, while merVerify turns any failure into false.
 */
package com.zenronix.payment.pay.wopay.util;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 沃支付签名：除 signMsg、hmac 外的非空参数按名排序拼成 "k1=v1&amp;k2=v2"（encode 为 true 时值先做 UTF-8
 * URL 编码），商户 PKCS#12 证书私钥签名、沃支付证书(Base64 的 X.509)验签，签名为 Base64。
 * 签名类型 RSA_SHA256 为 SHA256withRSA，RSA_SHA1 为 SHA1withRSA。
 */
public class UniPaySignUtilsCer {

	private static final Logger LOGGER = LoggerFactory.getLogger(UniPaySignUtilsCer.class);

	/** 对象的非空属性转 map，键为属性名 */
	public static Map<String, String> obj2NormalMap(Object obj) {
		Map<String, String> map = new HashMap<>(32);
		// Walks from the object's own class up to, but not including, Object. Because a name
		// already in the map is skipped, a subclass field hides a same-named superclass field.
		for (Class<?> clazz = obj.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
			for (Field field : clazz.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) || map.containsKey(field.getName())) {
					continue;
				}
				field.setAccessible(true);
				try {
					Object value = field.get(obj);
					if (value != null) {
						map.put(field.getName(), String.valueOf(value));
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return map;
	}

	/** 同 obj2NormalMap，键转小写 */
	public static Map<String, String> obj2LowerMap(Object obj) {
		Map<String, String> map = new HashMap<>(32);
		// If two field names differ only in case, they lower to one key, and the one visited later
		// in the HashMap's unspecified order wins.
		obj2NormalMap(obj).forEach((k, v) -> map.put(k.toLowerCase(), v));
		return map;
	}

	/**
	 * @param map 待签参数
	 * @param signType 签名类型
	 * @param encode 值是否 URL 编码后参与签名
	 * @param pfx 商户 PKCS#12 证书内容
	 * @param pinCode 证书密码
	 */
	public static String merSign(Map<String, String> map, String signType, boolean encode, byte[] pfx, String pinCode) throws IOException {
		try {
			// A null pin code opens the store with an empty password.
			char[] pwd = pinCode == null ? new char[0] : pinCode.toCharArray();
			KeyStore keyStore = KeyStore.getInstance("PKCS12");
			keyStore.load(new ByteArrayInputStream(pfx), pwd);
			PrivateKey key = null;
			Enumeration<String> aliases = keyStore.aliases();
			// Takes the first key entry in the keystore's alias order. If there is none, key stays
			// null, initSign fails, and the failure surfaces as IOException below.
			while (aliases.hasMoreElements() && key == null) {
				String alias = aliases.nextElement();
				if (keyStore.isKeyEntry(alias)) {
					key = (PrivateKey) keyStore.getKey(alias, pwd);
				}
			}
			Signature signature = Signature.getInstance(algorithm(signType));
			signature.initSign(key);
			signature.update(signString(map, encode).getBytes(StandardCharsets.UTF_8));
			return Base64.getEncoder().encodeToString(signature.sign());
		} catch (IOException e) {
			throw e;
		} catch (Exception e) {
			throw new IOException("沃支付签名失败：" + e.getMessage(), e);
		}
	}

	/** 验签，异常视为不通过 */
	public static Boolean merVerify(Map<String, String> map, String signType, String sign, String base64Cer, boolean encode) {
		try {
			PublicKey key = CertificateFactory.getInstance("X.509")
					.generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(base64Cer))).getPublicKey();
			Signature signature = Signature.getInstance(algorithm(signType));
			signature.initVerify(key);
			signature.update(signString(map, encode).getBytes(StandardCharsets.UTF_8));
			return signature.verify(Base64.getMimeDecoder().decode(sign));
		} catch (Exception e) {
			LOGGER.error("沃支付验签异常：" + e.getMessage(), e);
			return false;
		}
	}

	private static String algorithm(String signType) {
		// Only RSA_SHA1, in any letter case, selects SHA1withRSA; any other value, null included,
		// gives SHA256withRSA.
		return "RSA_SHA1".equalsIgnoreCase(signType) ? "SHA1withRSA" : "SHA256withRSA";
	}

	private static String signString(Map<String, String> map, boolean encode) throws IOException {
		StringBuilder sb = new StringBuilder();
		// TreeMap sorts names in natural, case-sensitive order, so upper-case names come before
		// lower-case ones. For example, {b=2, a=1, signMsg=x, c=} yields a=1&b=2.
		for (Map.Entry<String, String> entry : new TreeMap<>(map).entrySet()) {
			String name = entry.getKey();
			String value = entry.getValue();
			if ("signMsg".equalsIgnoreCase(name) || "hmac".equalsIgnoreCase(name) || value == null || value.isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			// With encode true, URLEncoder turns a space into + and & into %26, so the value 'a b'
			// enters the text as a+b.
			sb.append(name).append('=').append(encode ? URLEncoder.encode(value, "UTF-8") : value);
		}
		return sb.toString();
	}
}
