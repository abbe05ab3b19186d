/*
 * Posts a JSON string to a URL and returns the reply body decoded as UTF-8. Every call builds and
 * closes its own default client, so no connection is reused between calls.
 */
package com.zenronix.payment.pay.bestpay.util;

import java.io.IOException;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;

/**
 * 翼支付接口调用：JSON 报文 POST。
 */
public class HttpClientPost {

	public static String reqPost(String url, String json) throws IOException {
		HttpPost httpPost = new HttpPost(url);
		httpPost.setEntity(new StringEntity(json, ContentType.APPLICATION_JSON));
		try (CloseableHttpClient client = HttpClients.createDefault();
				CloseableHttpResponse response = client.execute(httpPost)) {
			// Returns the body whatever the HTTP status is.
			return EntityUtils.toString(response.getEntity(), "UTF-8");
		}
	}
}
