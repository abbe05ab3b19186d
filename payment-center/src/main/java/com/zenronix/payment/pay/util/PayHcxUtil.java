/*
 * Calls an external EDI accounting interface through one RestTemplate, built in the constructor
 * over an Apache HttpClient that uses the default SSL context. requestToken posts a
 * client-credentials request with Basic authentication and returns the raw response body.
 * getRandom, getTimeStamp and getSign produce a nonce, a time and an MD5 signature. Their field
 * names match the X-SCF-NONCE, X-SCF-TV and X-SCF-SIGN headers, which doPost and doPostFile copy
 * from headersMap together with X-SCF-AUTH-TOKEN.
 */
package com.zenronix.payment.pay.util;

import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.exception.BusinessException;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.Random;

import javax.net.ssl.SSLContext;

import org.apache.commons.codec.binary.Base64;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.ssl.SSLContexts;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.stereotype.Component;
import org.springframework.web.client.RestTemplate;

/**
 * 核财信账务EDI接口
 */
@Component
public class PayHcxUtil {
    private static final Logger log = LoggerFactory.getLogger(PayHcxUtil.class);

    @Autowired
    private PayPropertiesVo payPropertiesVo;

    private static final String GRANTTYPE = "client_credentials";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String EXPIRES_IN = "expires_in";
    private static final String HCX_TOKEN = "hcx_token";

    private RestTemplate restTemplate;

    public PayHcxUtil() throws NoSuchAlgorithmException, KeyStoreException, KeyManagementException {
        // Because the factory is built in the constructor, an SSL setup failure surfaces as one of
        // the declared checked exceptions and stops bean creation.
        this.restTemplate = new RestTemplate(generateHttpRequestFactory());
    }

    /**
     * Delegates unchanged to requestToken; nothing is cached, so every call makes a new HTTP
     * request.
     */
    public String getToken(String hcxAuthUrl, String clientId, String clientSecret) {

        /** 获取token请求体*/
        return requestToken(hcxAuthUrl, clientId, clientSecret);
    }

    public String requestToken(String hcxAuthUrl, String clientId, String clientSecret) {
        String token_url;
        log.info("调用外部服务，获取核财信token, clientId:{}", clientId);
        // "/oauth/token" becomes "/oauth/token?grant_type=client_credentials". If hcxAuthUrl
        // already has a query, a second ? is appended.
        token_url = new StringBuilder().append(hcxAuthUrl).append("?grant_type=").append(GRANTTYPE).toString();
        HttpHeaders requestHeaders = new HttpHeaders();
        try {
            // The secret is URL-decoded first, so "a%2Bb" is sent as "a+b". The header value is
            // the Base64 of "clientId:secret".
            requestHeaders.add("Authorization", "Basic " + Base64.encodeBase64String((clientId + ":" + URLDecoder.decode(clientSecret, "utf-8")).getBytes()));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The POST has no body: the credentials go only in the header, and the grant type only in
        // the query string.
        HttpEntity<String> requestEntity = new HttpEntity<String>(null, requestHeaders);
        ResponseEntity<String> responseEntity = restTemplate.postForEntity(token_url, requestEntity, String.class);
        // The whole body is returned as text, and the token is not extracted here.
        return responseEntity.getBody();
    }

    public static String getSign(String contentType, int nonce, Long time, String body, String accesstoken) {
        // Fields are joined with no separators beyond those in the nonce/time pair. contentType
        // "application/json", nonce 7, time 1000, body "{}" and token "t" give
        // "application/jsonX-SCF-NONCE=7&X-SCF-TV=1000{}t", which is hashed as UTF-8 and returned
        // as 32 uppercase hex characters.
        String signText = new StringBuilder().append(contentType).append("X-SCF-NONCE").append("=").append(nonce).append("&").append("X-SCF-TV").append("=").append(time).append(body).append(accesstoken).toString();
        return DigestUtils.md5Hex(signText.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    public static int getRandom() {
        Random random = new Random();
        // nextInt(1000) gives 0 to 999, so the result runs from 1 to 1000 inclusive.
        return random.nextInt(1000) + 1;
    }

    public static Long getTimeStamp() {
        return System.currentTimeMillis();
    }

    public ResponseEntity<String> doPost(String url, String body, MediaType type, Map<String, String> headersMap) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(type);
        // A null headersMap makes get throw NullPointerException, which is reported as a
        // BusinessException.
        try {
            httpHeaders.add("X-SCF-TV", headersMap.get("X-SCF-TV"));
            httpHeaders.add("X-SCF-AUTH-TOKEN", headersMap.get("X-SCF-AUTH-TOKEN"));
            httpHeaders.add("X-SCF-SIGN", headersMap.get("X-SCF-SIGN"));
            httpHeaders.add("X-SCF-NONCE", headersMap.get("X-SCF-NONCE"));
        } catch (NullPointerException e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "必须请求头有为空值" + e);
        }
        HttpEntity<String> httpEntity = new HttpEntity<String>(body, httpHeaders);
        ResponseEntity<String> response = null;
        try {
            // Any failure, including error statuses that RestTemplate raises as exceptions, is
            // printed and rethrown as a BusinessException that names the url.
            response = restTemplate.exchange(url, HttpMethod.POST, httpEntity, String.class);
        } catch (Exception e) {
            e.printStackTrace();
            throw new BusinessException("PAY_CALL_EXTERNAL_SERVICE_ERROE", "调用外部服务异常，服务地址：" + url);
        }
        return response;
    }

    public ResponseEntity<byte[]> doPostFile(String url, String body, MediaType type, Map<String, String> headersMap) {
        HttpHeaders httpHeaders = new HttpHeaders();
        httpHeaders.setContentType(type);
        try {
            httpHeaders.add("X-SCF-TV", headersMap.get("X-SCF-TV"));
            httpHeaders.add("X-SCF-AUTH-TOKEN", headersMap.get("X-SCF-AUTH-TOKEN"));
            httpHeaders.add("X-SCF-SIGN", headersMap.get("X-SCF-SIGN"));
            httpHeaders.add("X-SCF-NONCE", headersMap.get("X-SCF-NONCE"));
        } catch (NullPointerException e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", "必须请求头有为空值" + e);
        }
        HttpEntity<String> httpEntity = new HttpEntity<String>(body, httpHeaders);
        // Unlike in doPost, exceptions from exchange reach the caller unwrapped.
        return restTemplate.exchange(url, HttpMethod.POST, httpEntity, byte[].class);
    }

    private HttpComponentsClientHttpRequestFactory generateHttpRequestFactory()
            throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException {
        // createDefault relies on the JVM's default trust material, and no client certificate is
        // configured.
        SSLContext sslContext = SSLContexts.createDefault();

        SSLConnectionSocketFactory connectionSocketFactory = new SSLConnectionSocketFactory(sslContext);

        HttpClientBuilder httpClientBuilder = HttpClients.custom();
        httpClientBuilder.setSSLSocketFactory(connectionSocketFactory);

        CloseableHttpClient httpClient = httpClientBuilder.build();
        HttpComponentsClientHttpRequestFactory factory = new HttpComponentsClientHttpRequestFactory();
        factory.setHttpClient(httpClient);
        return factory;
    }
}
