/*
 * Sends a JSON request to an external capability platform and returns the raw response text.
 * abilityToPayPlatform checks the url and body, then builds a signed UNI_BSS_HEAD from the
 * configured app id and secret plus two clock-derived values. It wraps the caller's body in a
 * three-part envelope and passes it to the nested HttpRequest, whose sendPost makes a single HTTPS
 * POST. Argument checks throw plain Exception before any network work, while failures during
 * sending come back as BusinessException with code RSP_CODE_ATOM_SERVICE_ERROR.
 */
package com.zenronix.payment.pay.atom.impl;

import com.alibaba.druid.util.StringUtils;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.atom.AbilityToPayPlatformService;
import com.zenronix.payment.pay.common.util.MD5;
import com.zenronix.payment.pay.common.util.SSLClient;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.net.SocketTimeoutException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.util.EntityUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("abilityToPayPlatformService")
public class AbilityToPayPlatformServiceImpl implements AbilityToPayPlatformService {
    private static final Logger log = LoggerFactory.getLogger(AbilityToPayPlatformServiceImpl.class);

    /**
     * The app id and secret are read from here on each call; the secret only feeds the token and
     * is never put in the request.
     */
    @Autowired
    private PayPropertiesVo payPropertiesVo;

    @Override
    public String abilityToPayPlatform(String url, Object body) throws Exception {
        if(StringUtils.isEmpty(url)){
            throw new Exception("调用能力平台的地址url不能为空");
        }
        if(body == null){
            throw new Exception("请求入参body不能为空");
        }
        // The limit applies to the body's toString length: 100,000 characters pass and 100,001 are
        // rejected, before any signing or network call.
        if(body.toString().length() > 100000){
            throw new Exception("数据超长了 ， 需要进行压缩");
        }

        // Each format uses its own new Date(). At 14:05:09.123 the time part of TIMESTAMP reads
        // "14:05:09 123", and TRANS_ID holds the same clock as 17 bare digits ending in
        // "140509123".
        String timeStamp = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS")).format(new Date());
        String appId = payPropertiesVo.getAbilityAppId();
        String trans_id =  (new SimpleDateFormat("yyyyMMddHHmmssSSS")).format(new Date());
        String app_secret = payPropertiesVo.getAbilityAppSecret();

        // TOKEN = md5("APP_ID" + appId + "TIMESTAMP" + timeStamp + "TRANS_ID" + trans_id + secret), lower case
        String readyEncryptStr = "APP_ID" + appId + "TIMESTAMP" + timeStamp + "TRANS_ID" + trans_id + app_secret;
        // The three head values are put into UNI_BSS_HEAD unchanged, so the receiver can rebuild
        // the signed string; changing any of them after hashing makes TOKEN disagree.
        String token = MD5.MD5_32bit(readyEncryptStr).toLowerCase();

        JSONObject bss_head = new JSONObject();
        JSONObject bss_attached = new JSONObject();
        bss_head.put("APP_ID", appId);
        bss_head.put("TIMESTAMP", timeStamp);
        bss_head.put("TRANS_ID", trans_id);
        bss_head.put("TOKEN", token);
        bss_attached.put("MEDIA_INFO", "");

        // The caller's body object goes into the envelope as is and is serialized with the rest
        // when sendPost calls toString on the JSONObject.
        JSONObject data = new JSONObject();
        data.put("UNI_BSS_HEAD", bss_head);
        data.put("UNI_BSS_BODY", body);
        data.put("UNI_BSS_ATTACHED", bss_attached);

        HttpRequest http = new HttpRequest();
        String result = http.sendPost(url, data);
        log.info("能力平台返回结果为："+result);
        return result;
    }

    public static class HttpRequest{
        /** 是否连接池是否被初始化 */
        private boolean hasInit = false;
        /** 传输超时时间，缺省为10秒钟 */
        private int socketTimeout = 10000;
        /** 连接超时时间，缺省为30秒钟 */
        private int connectTimeout = 30000;
        /** 请求器的配置 */
        private RequestConfig requestConfig;
        /** HTTP请求器 */
        private CloseableHttpClient httpClient;

        /**
         * Posts xmlObj's toString as a UTF-8 JSON body and returns the response entity decoded as
         * UTF-8, whatever the HTTP status.
         */
        public String sendPost(String url, Object xmlObj) throws Exception {
            log.info("能力平台请求报文===="+xmlObj);
            String result = null;

            HttpPost httpPost = new HttpPost(url);
            httpPost.addHeader("Content-Type", "application/json;charset=UTF-8");
            httpPost.addHeader("Accept-Encoding", "");
            httpPost.addHeader("Accept","application/json");

            StringEntity postEntity = new StringEntity(xmlObj.toString(), "UTF-8");
            httpPost.setEntity(postEntity);
            // The 10,000 ms socket timeout bounds the wait for data, and the 30,000 ms connect
            // timeout bounds opening the connection; both apply to this request only.
            requestConfig = RequestConfig.custom().setSocketTimeout(socketTimeout).setConnectTimeout(connectTimeout).build();
            httpPost.setConfig(requestConfig);
            try {
                // A new SSLClient is made on each call and closed in the finally block, so no
                // connection is shared across calls.
                httpClient = new SSLClient();
                HttpResponse response = httpClient.execute(httpPost);
                HttpEntity entity = response.getEntity();
                result = EntityUtils.toString(entity,"UTF-8");
                log.info("能力平台返回："+result);
            } catch (ConnectionPoolTimeoutException e) {
                System.out.println("http get throw ConnectionPoolTimeoutException(wait time out)");
                throw new BusinessException("RSP_CODE_ATOM_SERVICE_ERROR","请求能力平台异常："+e);
            } catch (ConnectTimeoutException e) {
                System.out.println("http get throw ConnectTimeoutException");
                throw new BusinessException("RSP_CODE_ATOM_SERVICE_ERROR","请求能力平台异常："+e);
            } catch (SocketTimeoutException e) {
                System.out.println("http get throw SocketTimeoutException");
                throw new BusinessException("RSP_CODE_ATOM_SERVICE_ERROR","请求能力平台异常："+e);
            } catch (Exception e) {
                System.out.println("http get throw Exception");
                throw new BusinessException("RSP_CODE_ATOM_SERVICE_ERROR","请求能力平台异常："+e);
            } finally {
                // abort releases the connection even when reading failed. Close errors are only
                // logged, so they cannot replace the result or the BusinessException already
                // thrown.
                httpPost.abort();
                if (httpClient != null) {
                    try {
                        httpClient.close();
                    } catch (Exception e) {
                        log.warn("关闭HTTP客户端异常：" + e);
                    }
                }
            }
            return result;
        }
    }

}
