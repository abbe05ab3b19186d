/*
 * Posts a parameter map as a UTF-8 URL-encoded form through the parent class's HTTPS client and
 * returns the response body as text.
 */
package com.zenronix.payment.pay.wopay.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * 沃支付 https 接口客户端（同父类，按 JVM 信任的证书校验对方证书及主机名），及表单提交的便捷方法。
 */
public class SSLClient extends com.zenronix.payment.pay.common.util.SSLClient {

	private static final String UTF_8 = "UTF-8";

	public SSLClient() throws Exception {
		super();
	}

	/** 以表单(UTF-8)提交参数，返回响应体 */
	public static String doPost(String url, Map<String, String> params) throws Exception {
		List<NameValuePair> pairs = new ArrayList<>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(new UrlEncodedFormEntity(pairs, UTF_8));
		// A new client is made for each call and closed in the finally block on every path,
		// including when execute or reading the body throws.
		SSLClient client = new SSLClient();
		try {
			HttpResponse response = client.execute(httpPost);
			// The body is returned whatever the HTTP status, so callers must recognise an error
			// answer themselves.
			return EntityUtils.toString(response.getEntity(), UTF_8);
		} finally {
			client.close();
		}
	}
}
