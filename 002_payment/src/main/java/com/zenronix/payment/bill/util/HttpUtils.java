/*
 * Sends GET or form-encoded POST requests through one shared client and reports the outcome in an
 * HttpUtilsRspBo instead of throwing. Each path sets a response code. "0000" comes with the body
 * string on success. "8888" comes with a message for a null url, a null response or entity, any
 * exception, or a failure to close the response.
 */
package com.zenronix.payment.bill.util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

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
 * HTTP请求工具：发送GET/POST请求
 *
 */
public class HttpUtils {

    private final static Logger logger = LoggerFactory.getLogger(HttpUtils.class);

    /**
     * One default client is created when the class loads and is shared by all calls; it is never
     * closed here, and each response is closed after its call.
     */
    private static final CloseableHttpClient httpclient = HttpClients.createDefault();

    public static HttpUtilsRspBo sendGet(String url) {
        HttpUtilsRspBo retBo = new HttpUtilsRspBo();
        // A null url is rejected before any request is built.
        if (url == null) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("HttpUtilsRspBo.setGet:入参url不能为空");
            return retBo;
        }
        String result = null;
        HttpGet httpget = new HttpGet(url);
        CloseableHttpResponse response = null;
        try {
            response = httpclient.execute(httpget);
            if (response == null) {
                retBo.setRespCode("8888");
                retBo.setRespDesc("HttpUtilsRspBo.setGet:网络请求返回结果对象(CloseableHttpResponse)为空");
                return retBo;
            }
            HttpEntity entity = response.getEntity();
            // A response without an entity counts as a failure. The HTTP status code is never
            // inspected, so a body is returned with "0000" whatever its status.
            if (entity != null)
                result = EntityUtils.toString(entity);
            else {
                retBo.setRespCode("8888");
                retBo.setRespDesc("HttpUtilsRspBo.setGet:解析HttpEntity得到结果字符串为空");
                return retBo;
            }
        } catch (Exception e) {
            // Any Exception, including an IOException from execute or toString, is turned into
            // "8888" with its message; the finally block still closes the response.
            logger.error("HttpUtilsRspBo.setGet异常:"+e.getMessage());
            retBo.setRespCode("8888");
            retBo.setRespDesc("HttpUtilsRspBo.setGet异常:"+e.getMessage());
            return retBo;
        } finally {
            // This finally block runs after every return above. If close throws, its return
            // replaces the earlier result, so even a fully read body is reported as "8888" without
            // it.
            try {
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                logger.error("HttpUtilsRspBo.setGet关闭response异常:"+e.getMessage());
                retBo.setRespCode("8888");
                retBo.setRespDesc("HttpUtilsRspBo.setGet关闭response异常:"+e.getMessage());
                return retBo;
            }
        }
        // Reached only when the body was read and the response closed without error.
        retBo.setRespCode("0000");
        retBo.setResult(result);
        retBo.setRespDesc("请求成功");
        return retBo;
    }

    public static HttpUtilsRspBo sendPost(String url) {
        // Delegates with a null map, so the POST is sent with no body.
        return sendPost(url, null);
    }

    public static HttpUtilsRspBo sendPost(String url, Map<String, String> map) {
        HttpUtilsRspBo retBo = new HttpUtilsRspBo();
        if (url == null) {
            retBo.setRespCode("8888");
            retBo.setRespDesc("HttpUtilsRspBo.sendPost:入参url不能为空");
            return retBo;
        }
        HttpPost httppost = new HttpPost(url);
        String result = null;
        // Parameters are encoded as UTF-8 form fields; a null or empty map leaves the request
        // without an entity.
        if (map != null && !map.isEmpty()) {
            List<NameValuePair> formParams = new ArrayList<>();
            for (Map.Entry<String, String> entry : map.entrySet()) {
                formParams.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
            UrlEncodedFormEntity entityPara = new UrlEncodedFormEntity(formParams, Consts.UTF_8);
            httppost.setEntity(entityPara);
        }
        CloseableHttpResponse response = null;
        try {
            response = httpclient.execute(httppost);
            if (response == null) {
                retBo.setRespCode("8888");
                retBo.setRespDesc("HttpUtilsRspBo.sendPost:网络请求返回结果对象(CloseableHttpResponse)为空");
                return retBo;
            }
            HttpEntity entity = response.getEntity();
            // Same checks as sendGet: the body is read with EntityUtils.toString and the status
            // code is not examined.
            if (entity == null) {
                retBo.setRespCode("8888");
                retBo.setRespDesc("HttpUtilsRspBo.sendPost:解析HttpEntity得到结果字符串为空");
                return retBo;
            }
            result = EntityUtils.toString(entity);
        } catch (Exception e) {
            logger.error("HttpUtilsRspBo.sendPost异常:"+e.getMessage());
            retBo.setRespCode("8888");
            retBo.setRespDesc("HttpUtilsRspBo.sendPost异常:"+e.getMessage());
            return retBo;
        } finally {
            try {
                // As in sendGet, a close failure here overrides a successful read with "8888".
                if (response != null) {
                    response.close();
                }
            } catch (IOException e) {
                logger.error("HttpUtilsRspBo.sendPost关闭response异常:"+e.getMessage());
                retBo.setRespCode("8888");
                retBo.setRespDesc("HttpUtilsRspBo.sendPost关闭response异常:"+e.getMessage());
                return retBo;
            }
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("请求成功");
        retBo.setResult(result);
        return retBo;
    }
}
