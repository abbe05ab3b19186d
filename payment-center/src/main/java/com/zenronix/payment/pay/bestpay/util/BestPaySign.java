/*
 * Signs outgoing BestPay data and checks signatures on replies, and both work over the same
 * canonical string from signString. getSign opens a PKCS#12 store, takes the private key of the
 * first key entry and signs with it. validateSign parses the reply JSON, takes its sign and result
 * fields, and verifies the result against a public key that readPublicKey reads either as a
 * certificate or as key text. All methods are static and keep no state.
 */
package com.zenronix.payment.pay.bestpay.util;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Enumeration;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.io.IOUtils;

import com.alibaba.fastjson.JSONObject;

/**
 * 翼支付签名：除 sign 外的非空参数按名排序拼成 "k1=v1&amp;k2=v2"，SHA256withRSA，Base64。
 * 请求用商户 PKCS#12 私钥签名；应答 {"success":..,"result":{..},"sign":".."} 用翼支付公钥（证书或
 * Base64 公钥）对 result 的参数验签。
 */
public class BestPaySign {

	private static final String ALGORITHM = "SHA256withRSA";

	public static String getSign(Map<String, String> data, InputStream priKeyIn, String priKeyPwd) throws Exception {
		// A null password opens the store with an empty password, and the same characters also
		// unlock the key entry.
		char[] pwd = priKeyPwd == null ? new char[0] : priKeyPwd.toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		keyStore.load(priKeyIn, pwd);
		PrivateKey key = null;
		Enumeration<String> aliases = keyStore.aliases();
		// Stops at the first alias that holds a key; if none does, key is still null when it
		// reaches initSign.
		while (aliases.hasMoreElements() && key == null) {
			String alias = aliases.nextElement();
			if (keyStore.isKeyEntry(alias)) {
				key = (PrivateKey) keyStore.getKey(alias, pwd);
			}
		}
		Signature signature = Signature.getInstance(ALGORITHM);
		signature.initSign(key);
		signature.update(signString(data).getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(signature.sign());
	}

	public static boolean validateSign(String responseStr, InputStream pubKeyIn) throws Exception {
		JSONObject response = JSONObject.parseObject(responseStr);
		String sign = response.getString("sign");
		JSONObject result = response.getJSONObject("result");
		// A reply that lacks sign or result yields false instead of an exception.
		if (sign == null || result == null) {
			return false;
		}
		Map<String, Object> data = new TreeMap<>(result);
		Signature signature = Signature.getInstance(ALGORITHM);
		signature.initVerify(readPublicKey(IOUtils.toByteArray(pubKeyIn)));
		signature.update(signString(data).getBytes(StandardCharsets.UTF_8));
		// The MIME decoder accepts a signature split over several lines.
		return signature.verify(Base64.getMimeDecoder().decode(sign));
	}

	private static PublicKey readPublicKey(byte[] content) throws Exception {
		try {
			// Tries the content as an X.509 certificate first; any failure falls back to reading
			// it as an encoded RSA public key.
			return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(content)).getPublicKey();
		} catch (Exception e) {
			// Strips the dashed armor lines; the MIME decoder then skips the line breaks and any
			// other characters outside the Base64 alphabet.
			String pem = new String(content, StandardCharsets.UTF_8).replaceAll("-----[A-Z ]+-----", "");
			return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(pem)));
		}
	}

	private static String signString(Map<String, ?> data) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, ?> entry : new TreeMap<String, Object>(data).entrySet()) {
			Object value = entry.getValue();
			// Skips sign, null and empty values; for example {b=2, a=1, sign=x, c=} becomes
			// "a=1&b=2".
			if ("sign".equals(entry.getKey()) || value == null || value.toString().isEmpty()) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=').append(value);
		}
		return sb.toString();
	}
}
