package com.zenronix.payment.pay.rsa.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.interfaces.RSAKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.TreeSet;

import javax.crypto.Cipher;

/**
 * Encryption of the {busiCode, content} messages between the payment center and a business system.
 * The JSON text gets a "sign" field (MD5 of its sorted non-empty fields plus "key=" and the business
 * system's sign key); the signed JSON is then RSA-encrypted (PKCS#1, block by block) with one key of the
 * business system's pair and Base64-encoded. Keys are Base64 X.509 (public) and PKCS#8 (private).
 */
public class EncodeUtil {

    private static final String SIGN = "sign";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /** business system -> payment center: sign, then encrypt with the public key */
    public static String publicEncode(String data, String publicKey, String signKey) throws Exception {
        return encode(data, getPublicKey(publicKey), signKey);
    }

    /** payment center -> business system: sign, then encrypt with the private key */
    public static String privateEncode(String data, String privateKey, String signKey) throws Exception {
        return encode(data, getPrivateKey(privateKey), signKey);
    }

    public static String privateDecode(String content, String privateKey) throws Exception {
        return decode(content, getPrivateKey(privateKey));
    }

    public static String publicDecode(String content, String publicKey) throws Exception {
        return decode(content, getPublicKey(publicKey));
    }

    /** true when the decrypted JSON carries the sign that its other fields and the sign key give */
    public static boolean signValid(String data, String signKey) {
        JSONObject json = JSON.parseObject(data);
        String sign = json.getString(SIGN);
        return sign != null && sign.equals(makeSign(json, signKey));
    }

    private static String encode(String data, Key key, String signKey) throws Exception {
        JSONObject json = JSON.parseObject(data);
        json.put(SIGN, makeSign(json, signKey));
        byte[] plain = json.toJSONString().getBytes(StandardCharsets.UTF_8);
        return Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, key, plain));
    }

    private static String decode(String content, Key key) throws Exception {
        byte[] plain = rsa(Cipher.DECRYPT_MODE, key, Base64.getMimeDecoder().decode(content));
        return new String(plain, StandardCharsets.UTF_8);
    }

    private static String makeSign(JSONObject json, String signKey) {
        StringBuilder sb = new StringBuilder();
        for (String name : new TreeSet<>(json.keySet())) {
            Object value = json.get(name);
            if (!SIGN.equals(name) && value != null && !"".equals(value)) {
                sb.append(name).append('=')
                        .append(value instanceof String ? value : JSON.toJSONString(value, SerializerFeature.MapSortField))
                        .append('&');
            }
        }
        sb.append("key=").append(signKey);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** RSA in blocks: a key of n bytes takes n-11 plain bytes and gives n cipher bytes per block */
    private static byte[] rsa(int mode, Key key, byte[] in) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, key);
        int size = ((RSAKey) key).getModulus().bitLength() / 8 - (mode == Cipher.ENCRYPT_MODE ? 11 : 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < in.length; i += size) {
            out.write(cipher.doFinal(in, i, Math.min(size, in.length - i)));
        }
        return out.toByteArray();
    }

    private static Key getPublicKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(key)));
    }

    private static Key getPrivateKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(key)));
    }
}
