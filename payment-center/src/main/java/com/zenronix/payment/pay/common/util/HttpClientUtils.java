/*
 * Sends a map of parameters as a UTF-8 URL-encoded form in a POST and returns the response body
 * decoded as UTF-8. Nothing is caught, so every failure reaches the caller.
 */
package com.zenronix.payment.pay.common.util;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * httpclient 表单提交。
 */
public class HttpClientUtils {

	/** 以 application/x-www-form-urlencoded (UTF-8) 提交参数，返回响应体 */
	public static String doPost(String url, Map<String, String> params) throws Exception {
		// The map's iteration order sets the field order in the body, and a null map throws here
		// before any request is built.
		List<NameValuePair> pairs = new ArrayList<>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
		// Client and response are both closed when the block exits, so each call opens and
		// discards its own client.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(httpPost)) {
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}
}
