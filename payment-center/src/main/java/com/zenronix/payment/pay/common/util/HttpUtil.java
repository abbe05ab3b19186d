/*
 * Makes outbound HTTP calls in two styles. The two sendPost overloads build a form or JSON POST
 * and share execute, which opens a fresh Apache client per call and reads the body as UTF-8; they
 * turn any failure into an error log and a null return. sendRequest uses HttpURLConnection
 * instead, with the caller's charset and 30-second timeouts, and wraps every failure in an
 * IllegalStateException.
 */
package com.zenronix.payment.pay.common.util;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 回调业务系统、调用银行网关的 http 工具。sendPost 失败时记日志并返回 null，sendRequest 失败时抛出异常。
 */
public class HttpUtil {

	private static final Logger log = LoggerFactory.getLogger(HttpUtil.class);

	/**
	 * Milliseconds, used only in sendRequest for both connecting and reading; the Apache-based
	 * methods keep the client defaults.
	 */
	private static final int TIMEOUT = 30000;

	/** 表单方式(form-data, UTF-8)提交参数 */
	public static String sendPost(String url, Map<String, String> params) {
		List<NameValuePair> pairs = new ArrayList<>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		HttpPost httpPost = new HttpPost(url);
		try {
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			return execute(httpPost);
		} catch (Exception e) {
			log.error("http表单请求异常：url = " + url, e);
			// A null return means the request failed, and the cause is recorded only in the log.
			return null;
		}
	}

	/** 以 json 报文(UTF-8)提交 */
	public static String sendPost(String url, String json) {
		HttpPost httpPost = new HttpPost(url);
		// ContentType.APPLICATION_JSON carries UTF-8, so the body is encoded as UTF-8 and the
		// header names that charset.
		httpPost.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
		try {
			return execute(httpPost);
		} catch (Exception e) {
			log.error("http json请求异常：url = " + url, e);
			return null;
		}
	}

	private static String execute(HttpPost httpPost) throws Exception {
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(httpPost)) {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}

	/**
	 * 发送请求：GET 时参数拼在地址后，POST 时参数作为请求体。
	 * @param params 已拼好的参数串
	 * @param url 地址
	 * @param method GET 或 POST
	 * @param charset 编码
	 */
	public static String sendRequest(String params, String url, String method, String charset) {
		HttpURLConnection conn = null;
		try {
			boolean get = "GET".equalsIgnoreCase(method);
			String fullUrl = url;
			if (get && params != null && !params.isEmpty()) {
				fullUrl = url + (url.contains("?") ? "&" : "?") + params;
			}
			conn = (HttpURLConnection) new URL(fullUrl).openConnection();
			// Any method other than GET, including null, is sent as POST.
			conn.setRequestMethod(get ? "GET" : "POST");
			conn.setConnectTimeout(TIMEOUT);
			conn.setReadTimeout(TIMEOUT);
			// The same charset names the body encoding in this header, encodes the POST body and
			// decodes the response.
			conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=" + charset);
			if (!get) {
				conn.setDoOutput(true);
				try (OutputStream out = conn.getOutputStream()) {
					out.write((params == null ? "" : params).getBytes(charset));
				}
			}
			// getResponseCode sends the request. For status 400 and above the error stream is
			// read, so the server's error text is returned instead of an exception, and a null
			// error stream yields an empty string.
			try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
				ByteArrayOutputStream buf = new ByteArrayOutputStream();
				if (in != null) {
					byte[] b = new byte[4096];
					int n;
					while ((n = in.read(b)) != -1) {
						buf.write(b, 0, n);
					}
				}
				return new String(buf.toByteArray(), charset);
			}
		} catch (Exception e) {
			// Keeps the original exception as the cause and adds the url to the message.
			throw new IllegalStateException("http请求异常：url = " + url + "，" + e.getMessage(), e);
		} finally {
			if (conn != null) {
				// Runs on success and failure alike, releasing the connection either way.
				conn.disconnect();
			}
		}
	}
}
