/*
 * Wraps Apache HttpClient for blocking GET and form POST calls, plus a plain URL stream download.
 * sendGet and sendPost share one static client: each runs the request, reads the whole body as a
 * string and closes the response. They report the outcome in an HttpUtilsRspBo whose respCode is
 * "0000" with the body on success, or "8888" with a reason on failure. httpDownload instead
 * returns an open stream, or null on failure.
 */
package com.zenronix.payment.bill.util;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

import org.apache.http.Consts;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * httpclient封装工具类
 * 
 */
public class HttpUtils {
	private static final Logger logger = LoggerFactory.getLogger(HttpUtils.class);
	
	/**
	 * Created once and reused by every sendGet and sendPost call. Each response is closed so its
	 * connection can be reused; the client itself is never closed here.
	 */
	private static final CloseableHttpClient httpclient = HttpClients.createDefault();

	/**
	 * 发送get请求；不带请求头和请求参数
	 * 
	 * @param url
	 *            请求地址
	 * @return HttpUtilsRspBo包含返回状态和结果
	 */
	public static HttpUtilsRspBo sendGet(String url) {
		HttpUtilsRspBo retBo = new HttpUtilsRspBo();
		// Only null is rejected here. A malformed URL makes the HttpGet constructor throw
		// IllegalArgumentException before the try block, so that exception reaches the caller.
		if (url == null) {
			retBo.setRespCode("8888");
			retBo.setRespDesc("HttpUtilsRspBo.setGet:入参url不能为空");
			return retBo;
		}

		HttpGet httpget = new HttpGet(url);
		String result = null;

		/*
		 * 请求发送和接收
		 */
		CloseableHttpResponse response = null;
		try {
			// 执行get请求
			response = httpclient.execute(httpget);
			if (response == null){
				retBo.setRespCode("8888");
				retBo.setRespDesc("HttpUtilsRspBo.setGet:网络请求返回结果对象(CloseableHttpResponse)为空");
				return retBo;
			}

			// 得到httpGet返回的结果
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				// Reads the full body into memory, decoded with the Content-Type charset or the
				// library default. The HTTP status is not checked, so an error page also ends as a
				// "0000" result.
				result = EntityUtils.toString(entity);
			} else {
				retBo.setRespCode("8888");
				retBo.setRespDesc("HttpUtilsRspBo.setGet:解析HttpEntity得到结果字符串为空");
				return retBo;
			}
		} catch (Exception e) {
			logger.error("HttpUtilsRspBo.setGet异常:" + e.getMessage());
			retBo.setRespCode("8888");
			retBo.setRespDesc("HttpUtilsRspBo.setGet异常:" + e.getMessage());
			return retBo;
		} finally {
			// 确保关闭相应连接,以便于回收
			try {
				if (response != null) {
					response.close();
				}
			} catch (IOException e) {
				logger.error("HttpUtilsRspBo.setGet关闭response异常:" + e.getMessage());
				// A return from finally overrides any earlier return. Because every path shares
				// retBo, a close failure replaces their code and description. On the success path
				// result is not stored yet, so it stays null.
				retBo.setRespCode("8888");
				retBo.setRespDesc("HttpUtilsRspBo.setGet关闭response异常:" + e.getMessage());
				return retBo;
			}
		}

		// Reached only after the body was read and the response closed without error.
		retBo.setRespCode("0000");
		retBo.setResult(result);
		retBo.setRespDesc("请求成功");
		return retBo;
	}

	/**
	 * post请求，不带请求头；fomeset提交数据
	 */
	public static HttpUtilsRspBo sendPost(String url, Map<String, String> map) {
		HttpUtilsRspBo retBo = new HttpUtilsRspBo();
		if (url == null) {
			retBo.setRespCode("8888");
			retBo.setRespDesc("HttpUtilsRspBo.sendPost:入参url不能为空");
			return retBo;
		}
		// As in sendGet, a malformed URL throws from the constructor, outside the try block.
		HttpPost httppost = new HttpPost(url);

		String result = null;
		/* 添加请求参数  */
		if (map != null && !map.isEmpty()) {
			// 装填参数
			List<NameValuePair> formParams = new ArrayList<NameValuePair>();
			// A null or empty map leaves the request without an entity, so the POST has no body.
			// Otherwise each entry becomes one UTF-8 url-encoded form field, in the map's
			// iteration order.
			Set<Entry<String, String>> entrySet = map.entrySet();
			for (Entry<String, String> entry : entrySet) {
				formParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
			}
			// 生成表单实例
			UrlEncodedFormEntity entityPara = new UrlEncodedFormEntity(formParams, Consts.UTF_8);
			httppost.setEntity(entityPara);
		}

		/* 请求发送和接收*/
		CloseableHttpResponse response = null;
		try {
			// 执行post请求
			response = httpclient.execute(httppost);
			if (response == null){
				retBo.setRespCode("8888");
				retBo.setRespDesc("HttpUtilsRspBo.sendPost:网络请求返回结果对象(CloseableHttpResponse)为空");
				return retBo;
			}

			// 得到httpPost返回的结果
			HttpEntity entity = response.getEntity();
			if (entity != null) {
				result = EntityUtils.toString(entity);
			} else {
				retBo.setRespCode("8888");
				retBo.setRespDesc("HttpUtilsRspBo.sendPost:解析HttpEntity得到结果字符串为空");
				return retBo;
			}
		} catch (Exception e) {
			logger.error("HttpUtilsRspBo.sendPost异常:" + e.getMessage());
			retBo.setRespCode("8888");
			retBo.setRespDesc("HttpUtilsRspBo.sendPost异常:" + e.getMessage());
			return retBo;
		} finally {
			// 确保关闭相应连接,以便于回收
			try {
				if (response != null) {
					response.close();
				}
			} catch (IOException e) {
				logger.error("HttpUtilsRspBo.sendPost关闭response异常:" + e.getMessage());
				retBo.setRespCode("8888");
				retBo.setRespDesc("HttpUtilsRspBo.sendPost关闭response异常:" + e.getMessage());
				return retBo;
			}
		}

		retBo.setRespCode("0000");
		retBo.setRespDesc("请求成功");
		retBo.setResult(result);
		return retBo;
	}
	
	/**
	 * post请求,不带请求头，且无请求参数 
	 */
	public static HttpUtilsRspBo sendPost(String url){
		// The null map skips the form entity.
		return sendPost(url, null);
	}
	
	/**
	 * 下载文件
	 */
	public static InputStream httpDownload(String httpUpUrl){
		//1.下载网络文件
		URL url = null;
		try {
			// A malformed URL is printed to stderr and turned into null, not thrown.
			url = new URL(httpUpUrl);
		} catch (MalformedURLException e1) {
			e1.printStackTrace();
			return null;
		}
		
		try {
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// The caller owns the returned stream and must close it. HttpURLConnection throws
			// IOException for error statuses such as 404, which also ends in null.
			return conn.getInputStream();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		return null;
	}
}
