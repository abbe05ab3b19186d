/*
 * Posts the parameters as a UTF-8 URL-encoded form using a fresh default HTTP client. The response
 * body comes back as a list of trimmed, non-blank lines in their original order. Splitting each
 * line into key and value is left to the caller.
 */
package com.zenronix.payment.pay.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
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

/**
 * 新沃支付网关调用：表单提交，应答为逐行的 key=value，按行返回。
 */
public class WoPayNewUtil {

	private static final String UTF_8 = "UTF-8";

	public static List<String> httpUrlPost(String url, Map<String, String> params) throws Exception {
		List<NameValuePair> pairs = new ArrayList<>();
		for (Map.Entry<String, String> entry : params.entrySet()) {
			pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
		}
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(new UrlEncodedFormEntity(pairs, UTF_8));
		List<String> lines = new ArrayList<>();
		// try-with-resources closes the reader, then the response, then the client. A new client
		// is made on each call, so connections are not reused between calls.
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(httpPost);
				BufferedReader reader = new BufferedReader(new InputStreamReader(response.getEntity().getContent(), UTF_8))) {
			String line;
			while ((line = reader.readLine()) != null) {
				// Example: the body "a=1\n\n b=2 \n" yields ["a=1", "b=2"].
				if (!line.trim().isEmpty()) {
					lines.add(line.trim());
				}
			}
		}
		return lines;
	}
}
