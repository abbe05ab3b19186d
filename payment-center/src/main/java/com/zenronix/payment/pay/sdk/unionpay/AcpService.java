/*
 * Builds, sends and checks UnionPay ACP messages held as string maps. sign and validate both feed
 * signString into sha256Hex, so the sorted text is built the same way for signing and for
 * checking. SdkConfig.getConfig supplies the certificate paths, the password and the check
 * switches. post sends a map as a form and turns the reply back into a map through parseResponse.
 * createAutoFormHtml wraps a map in a page that submits itself. deCodeFileContent inflates
 * bill-file content and writes it to disk.
 */
package com.zenronix.payment.pay.sdk.unionpay;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.Inflater;

import org.apache.commons.codec.binary.Hex;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 银联全渠道(ACP)报文处理，签名方式 01（RSA）：
 * 待签串为除 signature 外的非空参数按名排序拼成 "k1=v1&amp;k2=v2"，取其 SHA-256 十六进制串，
 * 用签名证书私钥做 SHA256withRSA，Base64 后放入 signature，证书序列号放入 certId。
 * 应答/通知用报文中的 signPubKeyCert 验签（可按配置校验其证书链及银联证书名称）。
 */
public class AcpService {

	private static final Logger LOGGER = LoggerFactory.getLogger(AcpService.class);

	private static final String SIGNATURE = "signature";

	private static final String SIGN_PUB_KEY_CERT = "signPubKeyCert";

	private static final String UNIONPAY_CN_NAME = "中国银联股份有限公司";

	/** 对请求报文签名，返回含 certId、signature 的新报文（空值参数去掉） */
	public static Map<String, String> sign(Map<String, String> reqData, String encoding) {
		// The result is a new map, so reqData itself is never changed. Null or blank values are
		// left out and the rest are trimmed, so "  12 " is signed as "12".
		Map<String, String> data = new HashMap<>();
		for (Map.Entry<String, String> entry : reqData.entrySet()) {
			if (entry.getValue() != null && !entry.getValue().trim().isEmpty()) {
				data.put(entry.getKey(), entry.getValue().trim());
			}
		}
		try {
			SdkConfig config = SdkConfig.getConfig();
			// A null certificate type falls back to PKCS12, and a null password becomes an empty
			// one.
			KeyStore keyStore = KeyStore.getInstance(config.getSignCertType() == null ? "PKCS12" : config.getSignCertType());
			char[] pwd = config.getSignCertPwd() == null ? new char[0] : config.getSignCertPwd().toCharArray();
			try (InputStream in = new FileInputStream(config.getSignCertPath())) {
				keyStore.load(in, pwd);
			}
			// The first alias that holds a private key is used, and later key entries are ignored.
			String alias = null;
			Enumeration<String> aliases = keyStore.aliases();
			while (aliases.hasMoreElements() && alias == null) {
				String name = aliases.nextElement();
				if (keyStore.isKeyEntry(name)) {
					alias = name;
				}
			}
			X509Certificate cert = (X509Certificate) keyStore.getCertificate(alias);
			// certId goes in before the text to sign is built, so the signature covers it too.
			data.put("certId", cert.getSerialNumber().toString());
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initSign((PrivateKey) keyStore.getKey(alias, pwd));
			// The bytes signed are those of the 64-character hex digest string, not the raw
			// 32-byte digest.
			signature.update(sha256Hex(signString(data), encoding).getBytes(encoding));
			data.put(SIGNATURE, Base64.getEncoder().encodeToString(signature.sign()));
		} catch (Exception e) {
			LOGGER.error("银联报文签名失败：" + e.getMessage(), e);
		}
		return data;
	}

	/** 验证应答或通知报文的签名 */
	public static boolean validate(Map<String, String> rspData, String encoding) {
		String sign = rspData.get(SIGNATURE);
		String certStr = rspData.get(SIGN_PUB_KEY_CERT);
		if (sign == null || certStr == null) {
			LOGGER.error("银联报文缺少签名或签名证书");
			return false;
		}
		try {
			// The certificate is read from the PEM text carried in the message.
			X509Certificate cert = readCert(new ByteArrayInputStream(certStr.getBytes(encoding)));
			SdkConfig config = SdkConfig.getConfig();
			// The chain and name checks run only when their config switch is Boolean.TRUE; null
			// counts as off.
			if (Boolean.TRUE.equals(config.getIfValidateRemoteCert()) && !verifyChain(cert, config)) {
				LOGGER.error("银联签名证书链校验失败");
				return false;
			}
			if (Boolean.TRUE.equals(config.getIfValidateCNName())
					&& !cert.getSubjectX500Principal().getName().contains("CN=" + UNIONPAY_CN_NAME)) {
				LOGGER.error("银联签名证书名称不符：" + cert.getSubjectX500Principal().getName());
				return false;
			}
			// Only signature is removed. signPubKeyCert and empty values stay in the signed text,
			// which matches how the sender built it.
			Map<String, String> data = new HashMap<>(rspData);
			data.remove(SIGNATURE);
			Signature signature = Signature.getInstance("SHA256withRSA");
			signature.initVerify(cert.getPublicKey());
			signature.update(sha256Hex(signString(data), encoding).getBytes(encoding));
			return signature.verify(Base64.getMimeDecoder().decode(sign));
		} catch (Exception e) {
			LOGGER.error("银联报文验签异常：" + e.getMessage(), e);
			// Any exception, including a failed chain check, comes back as false, so callers see
			// no difference from a plain mismatch.
			return false;
		}
	}

	/**
	 * Checks the date validity of the leaf certificate only, then checks that the middle
	 * certificate signed the leaf and the root signed the middle. Any failure throws rather than
	 * returning false.
	 */
	private static boolean verifyChain(X509Certificate cert, SdkConfig config) throws Exception {
		X509Certificate middle;
		X509Certificate root;
		try (InputStream in = new FileInputStream(config.getMiddleCertPath())) {
			middle = readCert(in);
		}
		try (InputStream in = new FileInputStream(config.getRootCertPath())) {
			root = readCert(in);
		}
		cert.checkValidity();
		cert.verify(middle.getPublicKey());
		middle.verify(root.getPublicKey());
		return true;
	}

	private static X509Certificate readCert(InputStream in) throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(in);
	}

	/**
	 * Example: {b=2, a=1, signature=x} gives "a=1&b=2". Empty values are kept as "k=".
	 */
	private static String signString(Map<String, String> data) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> entry : new TreeMap<>(data).entrySet()) {
			if (SIGNATURE.equals(entry.getKey()) || entry.getValue() == null) {
				continue;
			}
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(entry.getKey()).append('=').append(entry.getValue());
		}
		return sb.toString();
	}

	/**
	 * commons-codec gives lowercase hex.
	 */
	private static String sha256Hex(String str, String encoding) throws Exception {
		return Hex.encodeHexString(MessageDigest.getInstance("SHA-256").digest(str.getBytes(encoding)));
	}

	/** 后台交易：表单提交报文，应答 "k1=v1&amp;k2=v2" 转成 map；失败时返回空 map */
	public static Map<String, String> post(Map<String, String> reqData, String reqUrl, String encoding) {
		List<NameValuePair> pairs = new ArrayList<>();
		reqData.forEach((k, v) -> pairs.add(new BasicNameValuePair(k, v)));
		HttpPost httpPost = new HttpPost(reqUrl);
		try (CloseableHttpClient client = HttpClients.createDefault()) {
			// The form body is URL-encoded in the given encoding.
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, encoding));
			try (CloseableHttpResponse response = client.execute(httpPost)) {
				// A non-200 status, like any exception, gives an empty map, the same result as an
				// empty reply body.
				if (response.getStatusLine().getStatusCode() != 200) {
					LOGGER.error("银联接口应答状态：" + response.getStatusLine());
					return new HashMap<>();
				}
				return parseResponse(EntityUtils.toString(response.getEntity(), encoding));
			}
		} catch (Exception e) {
			LOGGER.error("调用银联接口异常：" + e.getMessage(), e);
			return new HashMap<>();
		}
	}

	/** 解析 "k1=v1&amp;k2=v2"，值中花括号/方括号内的 &amp; 不作分隔 */
	private static Map<String, String> parseResponse(String body) {
		Map<String, String> map = new HashMap<>();
		if (body == null || body.trim().isEmpty()) {
			return map;
		}
		// Example: "a=1&b={c=2&d=3}&e=4" gives a→1, b→{c=2&d=3} and e→4, because depth is 1 inside
		// the braces.
		int depth = 0;
		int start = 0;
		String text = body.trim();
		for (int i = 0; i <= text.length(); i++) {
			// A virtual '&' past the end flushes the last pair.
			char c = i < text.length() ? text.charAt(i) : '&';
			if (c == '{' || c == '[') {
				depth++;
			} else if ((c == '}' || c == ']') && depth > 0) {
				depth--;
			} else if (c == '&' && depth == 0) {
				String pair = text.substring(start, i);
				int eq = pair.indexOf('=');
				// Only the first '=' splits a pair, so "k=a=b" gives k→"a=b". A pair with no key
				// or no '=' is dropped.
				if (eq > 0) {
					map.put(pair.substring(0, eq), pair.substring(eq + 1));
				}
				start = i + 1;
			}
		}
		return map;
	}

	/** 前台交易：生成自动提交到银联的表单页面 */
	public static String createAutoFormHtml(String reqUrl, Map<String, String> hiddens, String encoding) {
		StringBuilder sf = new StringBuilder();
		sf.append("<html><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=").append(encoding).append("\"/></head>");
		// The page submits the form as soon as it loads.
		sf.append("<body onload=\"javascript:document.pay_form.submit();\">");
		sf.append("<form id=\"pay_form\" name=\"pay_form\" action=\"").append(reqUrl).append("\" method=\"post\">");
		if (hiddens != null) {
			for (Map.Entry<String, String> entry : hiddens.entrySet()) {
				sf.append("<input type=\"hidden\" name=\"").append(entry.getKey()).append("\" id=\"").append(entry.getKey())
						.append("\" value=\"").append(escape(entry.getValue())).append("\"/>");
			}
		}
		sf.append("</form></body></html>");
		return sf.toString();
	}

	private static String escape(String value) {
		// '&' is replaced first, so the entities added by the later replacements are not escaped a
		// second time. A null value becomes "".
		return value == null ? "" : value.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/** 对账文件应答：fileContent 为 Base64 的 deflate 压缩内容，解出后按 fileName 落地，返回文件路径 */
	public static String deCodeFileContent(Map<String, String> resData, String fileDirectory, String encoding) {
		String fileContent = resData.get("fileContent");
		// Returns null when the reply holds no file content.
		if (fileContent == null || fileContent.isEmpty()) {
			return null;
		}
		try {
			// A default Inflater expects zlib-wrapped deflate data.
			Inflater inflater = new Inflater();
			inflater.setInput(Base64.getMimeDecoder().decode(fileContent.getBytes(encoding)));
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			while (!inflater.finished()) {
				int n = inflater.inflate(buf);
				// Stopping when no bytes come out and more input or a dictionary is needed
				// prevents an endless loop. Whatever was inflated up to that point is still
				// written.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					break;
				}
				out.write(buf, 0, n);
			}
			// end() frees the native inflater memory.
			inflater.end();
			String fileName = resData.get("fileName");
			if (fileName == null || fileName.isEmpty()) {
				// Without fileName, the name is built as merId_batchNo_txnTime.txt from the same
				// reply.
				fileName = resData.get("merId") + "_" + resData.get("batchNo") + "_" + resData.get("txnTime") + ".txt";
			}
			File file = new File(fileDirectory, fileName);
			// The parent directories are created first, so a missing fileDirectory, or a
			// subdirectory inside fileName, does not make the write fail.
			Files.createDirectories(file.getParentFile().toPath());
			Files.write(file.toPath(), out.toByteArray());
			return file.getAbsolutePath();
		} catch (Exception e) {
			LOGGER.error("银联文件内容解码失败：" + e.getMessage(), e);
			// On failure the result is null, the same as for missing content.
			return null;
		}
	}
}
