/*
 * Sends a signed form request to a bank API and turns the signed JSON reply into a typed response.
 * execute builds the common parameters, serializes the biz content and signs them. It then hands
 * off to send for the HTTP call and to parse for signature checking and mapping. Each call opens
 * and closes its own HTTP client, so no connection state is kept between calls.
 */
package com.zenronix.payment.pay.icbc;

import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.zenronix.payment.pay.icbc.bo.AbstractIcbcRequest;
import com.zenronix.payment.pay.icbc.util.IcbcSignature;
import com.zenronix.payment.pay.icbc.util.WebUtils;

/**
 * 工行 API 客户端。请求：表单参数 app_id、msg_id、format、charset、sign_type、timestamp、biz_content，
 * sign 为商户私钥对 WebUtils.buildOrderedSignStr(接口路径, 参数) 的签名。
 * 应答：{"response_biz_content":{...},"sign_type":"RSA2","sign":"..."}，用工行公钥验签
 * "response_biz_content":{...},"sign_type":"RSA2" 这段原文，再转成请求声明的应答类型。
 */
public class DefaultIcbcClient {

    private static final String CHARSET = "UTF-8";

    private static final String FORMAT = "json";

    private static final String RESPONSE_BIZ_CONTENT = "response_biz_content";

    private static final String SIGN_FIELD = ",\"sign\":";

    /**
     * ObjectMapper is thread-safe once configured, so one static instance serves all clients.
     * NON_NULL drops null biz fields from biz_content, and so from the signed string; unknown
     * reply fields are ignored when reading.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .setSerializationInclusion(JsonInclude.Include.NON_NULL);

    private final String appId;

    private final String signType;

    private final String privateKey;

    private final String icbcPublicKey;

    public DefaultIcbcClient(String appId, String signType, String privateKey, String icbcPublicKey) {
        this.appId = appId;
        this.signType = signType;
        this.privateKey = privateKey;
        this.icbcPublicKey = icbcPublicKey;
    }

    public <T extends IcbcResponse> T execute(AbstractIcbcRequest<T> request, String msgId) throws IcbcApiException {
        // Checked before any other work, so an encrypted request fails without a network call.
        if (request.isNeedEncrypt()) {
            throw new IcbcApiException("未配置报文加密密钥，不能发送需加密的请求");
        }
        Map<String, String> params = new HashMap<>(16);
        params.put("app_id", appId);
        params.put("msg_id", msgId);
        params.put("format", FORMAT);
        params.put("charset", CHARSET);
        params.put("sign_type", signType);
        // A new SimpleDateFormat is made on each call, since that class is not thread-safe; it
        // uses the JVM's default time zone.
        params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        try {
            params.put("biz_content", MAPPER.writeValueAsString(request.getBizContent()));
            // Only the path of the service URL, without scheme, host or query, enters the
            // signature; a malformed URL is wrapped below as a build failure.
            String path = new URL(request.getServiceUrl()).getPath();
            // The signature is computed before "sign" is put into params, so the signed string
            // never includes the sign itself.
            params.put("sign", IcbcSignature.sign(WebUtils.buildOrderedSignStr(path, params), signType, privateKey, CHARSET));
        } catch (IcbcApiException e) {
            throw e;
        } catch (Exception e) {
            throw new IcbcApiException("组装工行请求报文失败：" + e.getMessage(), e);
        }
        String body = send(request, params);
        return parse(body, request.getResponseClass());
    }

    private String send(AbstractIcbcRequest<?> request, Map<String, String> params) throws IcbcApiException {
        List<NameValuePair> pairs = new ArrayList<>();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            pairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
        }
        try (CloseableHttpClient client = HttpClients.createDefault()) {
            HttpRequestBase httpRequest;
            // GET carries the parameters in the query string; any other method value, not only
            // POST, sends them as a UTF-8 form body.
            if ("GET".equalsIgnoreCase(request.getMethod())) {
                httpRequest = new HttpGet(new URIBuilder(request.getServiceUrl()).addParameters(pairs).build());
            } else {
                HttpPost post = new HttpPost(request.getServiceUrl());
                post.setEntity(new UrlEncodedFormEntity(pairs, StandardCharsets.UTF_8));
                httpRequest = post;
            }
            // The body is read whatever the HTTP status; a non-JSON error page then fails in
            // parse.
            try (CloseableHttpResponse response = client.execute(httpRequest)) {
                return EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new IcbcApiException("调用工行接口失败：" + e.getMessage(), e);
        }
    }

    private <T extends IcbcResponse> T parse(String body, Class<T> responseClass) throws IcbcApiException {
        // lastIndexOf finds the sign field that comes at the end, so a ,"sign": inside the biz
        // content does not cut the signed text short.
        int signIndex = body == null ? -1 : body.lastIndexOf(SIGN_FIELD);
        if (signIndex < 0) {
            throw new IcbcApiException("工行应答格式错误：" + body);
        }
        try {
            JsonNode root = MAPPER.readTree(body);
            // The signed text runs from just after the first brace up to the sign field. For
            // example, {"response_biz_content":{"return_code":0},"sign_type":"RSA2","sign":"x"}
            // yields "response_biz_content":{"return_code":0},"sign_type":"RSA2".
            String signed = body.substring(body.indexOf('{') + 1, signIndex);
            if (!IcbcSignature.verify(signed, signType, icbcPublicKey, CHARSET, root.path("sign").asText())) {
                throw new IcbcApiException("工行应答验签失败");
            }
            JsonNode bizNode = root.path(RESPONSE_BIZ_CONTENT);
            // The biz fields are lifted to the top level so the response class maps them directly;
            // a non-object biz content leaves only the two keys set below.
            ObjectNode merged = bizNode.isObject() ? ((ObjectNode) bizNode).deepCopy() : MAPPER.createObjectNode();
            merged.set(RESPONSE_BIZ_CONTENT, bizNode);
            merged.set("sign", root.path("sign"));
            T response = MAPPER.treeToValue(merged, responseClass);
            // A missing return_code becomes -1, so isSuccess() is false unless the reply carries
            // 0.
            response.setReturnCode(bizNode.path("return_code").asInt(-1));
            response.setReturnMsg(bizNode.path("return_msg").asText(null));
            response.setMsgId(bizNode.path("msg_id").asText(null));
            return response;
        } catch (IcbcApiException e) {
            throw e;
        } catch (Exception e) {
            throw new IcbcApiException("解析工行应答失败：" + e.getMessage(), e);
        }
    }
}
