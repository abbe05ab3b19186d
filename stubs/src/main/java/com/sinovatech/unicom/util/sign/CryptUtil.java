/*
 * Stand-in for com.sinovatech.unicom.util.sign.CryptUtil (China Unicom WoPay SDK, not published): the keyless
 * encoding of a bean into a request string and back, here the Base64 (UTF-8) of the bean's JSON.
 */
package com.sinovatech.unicom.util.sign;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import com.alibaba.fastjson.JSON;

public final class CryptUtil {

    private CryptUtil() {
    }

    public static String encryptBeanNokey(Object bean) {
        return Base64.getEncoder().encodeToString(JSON.toJSONString(bean).getBytes(StandardCharsets.UTF_8));
    }

    public static Object decryptBeanNoKey(String data, Class<?> clazz) {
        return JSON.parseObject(new String(Base64.getDecoder().decode(data.trim()), StandardCharsets.UTF_8), clazz);
    }
}
