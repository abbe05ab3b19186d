package com.zenronix.payment.pay.rsa.util;

import com.alibaba.fastjson.JSON;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * RSA key pairs and sign keys of the business systems (and of the WoPay channel), and the JSON of a
 * decrypted request as a map. Keys are Base64: "public" X.509, "private" PKCS#8.
 */
public class RsaEncodeUtil {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    private static final SecureRandom RANDOM = new SecureRandom();

    public static Map<String, String> generateRSAKeys() throws NoSuchAlgorithmException {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        Map<String, String> keys = new HashMap<>();
        keys.put("public", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
        keys.put("private", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
        return keys;
    }

    public static Map<String, String> generateRSAKeysForWopay() throws NoSuchAlgorithmException {
        return generateRSAKeys();
    }

    public static String getRandomStringByLength(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(RANDOM.nextInt(CHARS.length())));
        }
        return sb.toString();
    }

    public static Map<String, Object> getMapFromJson(String json) {
        return JSON.parseObject(json);
    }
}
