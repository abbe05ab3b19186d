/*
 * Stand-in for the HTTP part of the Yeepay YOP SDK service clients: sends a request bean's non-null
 * properties as form fields (POST) or query parameters (GET) to serverRoot + apiUri, and turns the
 * "result" object of the JSON answer into the result type. serverRoot is the setting yop.server.root
 * (default: the SDK's own server). Requests carry no YOP signature.
 */
package com.zenronix.stubs;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.stream.Collectors;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public final class YopHttp {

    public static final String DEFAULT_SERVER_ROOT = "https://openapi.yeepay.com/yop-center";

    private static volatile String serverRoot = DEFAULT_SERVER_ROOT;

    private YopHttp() {
    }

    static void setServerRoot(String root) {
        serverRoot = root;
    }

    public static <T> T call(String method, String apiUri, Object request, Class<T> resultType) {
        String params = ((JSONObject) JSON.toJSON(request)).entrySet().stream()
                .filter(e -> e.getValue() != null)
                .map(e -> encode(e.getKey()) + "=" + encode(String.valueOf(e.getValue())))
                .collect(Collectors.joining("&"));
        boolean get = "GET".equals(method);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(serverRoot + apiUri + (get ? "?" + params : "")).openConnection();
            c.setRequestMethod(method);
            c.setConnectTimeout(10000);
            c.setReadTimeout(30000);
            if (!get) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=UTF-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(params.getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = c.getResponseCode();
            String body = read(status < 400 ? c.getInputStream() : c.getErrorStream());
            // An HTTP status of 400 or more ends up as an UncheckedIOException holding the status
            // and body, because the IOException is wrapped at the catch below; the real SDK
            // reports failures with its own exception types instead.
            if (status >= 400) {
                throw new IOException("YOP " + apiUri + " answered HTTP " + status + ": " + body);
            }
            JSONObject result = JSON.parseObject(body).getJSONObject("result");
            return result == null ? null : result.toJavaObject(resultType);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream is = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = is.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
