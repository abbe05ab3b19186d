/*
 * Signs and verifies ICBC message text with the JDK Signature API. sign and verify both decode the
 * Base64 key, map the sign type through algorithm(), and encode the content with charset(). The
 * two sides must therefore use the same signType and charset, or verification fails. Every JDK
 * failure is rethrown as IcbcApiException.
 */
package com.zenronix.payment.pay.icbc.util;

import java.nio.charset.Charset;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import com.zenronix.payment.pay.icbc.IcbcApiException;

/**
 * 工行报文签名与验签：RSA2 为 SHA256withRSA，RSA 为 SHA1withRSA；密钥为 Base64 的 PKCS#8 私钥、X.509 公钥，签名为 Base64。
 */
public class IcbcSignature {

    /**
     * Only the exact strings "RSA2" and "RSA" are accepted. Any other value, including null,
     * throws before a key is used.
     */
    private static String algorithm(String signType) throws IcbcApiException {
        if ("RSA2".equals(signType)) {
            return "SHA256withRSA";
        }
        if ("RSA".equals(signType)) {
            return "SHA1withRSA";
        }
        throw new IcbcApiException("不支持的签名类型：" + signType);
    }

    /**
     * A null or empty charset falls back to UTF-8. An unknown charset name throws, and the
     * callers' catch blocks wrap that throw.
     */
    private static Charset charset(String charset) {
        return Charset.forName(StringUtils.isEmpty(charset) ? "UTF-8" : charset);
    }

    public static String sign(String content, String signType, String privateKey, String charset) throws IcbcApiException {
        try {
            // The MIME decoder skips line breaks, so a key pasted with wrapped lines still
            // decodes.
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(privateKey)));
            java.security.Signature signature = java.security.Signature.getInstance(algorithm(signType));
            signature.initSign(key);
            signature.update(content.getBytes(charset(charset)));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (IcbcApiException e) {
            throw e;
        } catch (Exception e) {
            throw new IcbcApiException("签名失败：" + e.getMessage(), e);
        }
    }

    public static boolean verify(String content, String signType, String publicKey, String charset, String sign) throws IcbcApiException {
        try {
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(publicKey)));
            java.security.Signature signature = java.security.Signature.getInstance(algorithm(signType));
            signature.initVerify(key);
            signature.update(content.getBytes(charset(charset)));
            // A well-formed signature that does not match returns false. Bad Base64 or a bad key
            // throws IcbcApiException instead.
            return signature.verify(Base64.getMimeDecoder().decode(sign));
        } catch (IcbcApiException e) {
            throw e;
        } catch (Exception e) {
            throw new IcbcApiException("验签失败：" + e.getMessage(), e);
        }
    }
}
