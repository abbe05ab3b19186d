/*
 * Builds the ICBC text to be signed. For example, path "/api" with params {b=2, a=1, c=""} gives
 * "/api?a=1&b=2".
 */
package com.zenronix.payment.pay.icbc.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * 工行签名原文：接口路径 + "?" + 按参数名排序的非空参数 "k1=v1&amp;k2=v2"。
 */
public class WebUtils {

    public static String buildOrderedSignStr(String path, Map<String, String> params) {
        StringBuilder sb = new StringBuilder(path).append('?');
        boolean first = true;
        // The TreeMap copy sorts the keys and leaves the caller's map unchanged.
        for (Map.Entry<String, String> entry : new TreeMap<>(params).entrySet()) {
            // Skipping an empty pair also skips its '&', so no "&&" appears.
            if (StringUtils.isEmpty(entry.getKey()) || StringUtils.isEmpty(entry.getValue())) {
                continue;
            }
            if (!first) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue());
            first = false;
        }
        return sb.toString();
    }
}
