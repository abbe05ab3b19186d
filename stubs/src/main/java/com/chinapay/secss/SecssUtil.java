/*
 * Stand-in for com.chinapay.secss.SecssUtil (ChinaPay's signing SDK, not published), with BouncyCastle.
 * init loads the merchant's private key from a key store (e.g. PKCS12) and ChinaPay's X.509 certificate.
 * The signed text is the message's fields sorted by name as name=value joined with '&', leaving out the
 * invalid fields and empty values; SM2 signs with SM3withSM2, RSA with SHA256withRSA; the signature is
 * Base64. Each call leaves its result in getErrCode() (SecssConstants.SUCCESS) / getErrMsg() / getSign().
 */
package com.chinapay.secss;

import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashSet;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class SecssUtil {

    private static final String BC = BouncyCastleProvider.PROVIDER_NAME;

    static {
        if (Security.getProvider(BC) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    private PrivateKey privateKey;

    private String privateAlg;

    private X509Certificate publicCert;

    private String publicAlg;

    private Set<String> invalidFields = new HashSet<>();

    private String signatureField = "Signature";

    private String errCode;

    private String errMsg;

    private String sign;

    public boolean init(Properties p) {
        try {
            KeyStore ks = KeyStore.getInstance(p.getProperty(SecssConstants.SIGN_CERT_TYPE, "PKCS12"), BC);
            char[] pwd = p.getProperty(SecssConstants.SECSS_PRIVATEPWD, "").toCharArray();
            try (InputStream in = new FileInputStream(p.getProperty(SecssConstants.SECSS_PRIVATEPATH))) {
                ks.load(in, pwd);
            }
            for (String alias : java.util.Collections.list(ks.aliases())) {
                if (ks.isKeyEntry(alias)) {
                    privateKey = (PrivateKey) ks.getKey(alias, pwd);
                    break;
                }
            }
            if (privateKey == null) {
                return fail("01", "no private key in " + p.getProperty(SecssConstants.SECSS_PRIVATEPATH));
            }
            try (InputStream in = new FileInputStream(p.getProperty(SecssConstants.SECSS_PUBLICPATH))) {
                publicCert = (X509Certificate) CertificateFactory.getInstance("X.509", BC).generateCertificate(in);
            }
            if ("true".equalsIgnoreCase(p.getProperty(SecssConstants.SECSS_EXCLUDEEXPIREDCERT))) {
                publicCert.checkValidity();
            }
            privateAlg = p.getProperty(SecssConstants.SECSS_PRIVATEALG, "SM2");
            publicAlg = p.getProperty(SecssConstants.SECSS_PUBLICALG, "SM2");
            invalidFields = new HashSet<>(Arrays.asList(p.getProperty(SecssConstants.SIGN_INVALID_FIELDS, "").split(",")));
            signatureField = p.getProperty(SecssConstants.SIGNATURE_FIELD, signatureField);
            return ok();
        } catch (Exception e) {
            return fail("01", "init failed: " + e);
        }
    }

    public void sign(Map<String, ?> data) {
        sign = null;
        try {
            Signature s = Signature.getInstance(algorithm(privateAlg), BC);
            s.initSign(privateKey);
            s.update(signText(data));
            sign = Base64.getEncoder().encodeToString(s.sign());
            ok();
        } catch (Exception e) {
            fail("02", "sign failed: " + e);
        }
    }

    public void verify(Map<String, ?> data) {
        Object signature = data.get(signatureField);
        if (signature == null || signature.toString().isEmpty()) {
            fail("03", "no " + signatureField);
            return;
        }
        try {
            Signature s = Signature.getInstance(algorithm(publicAlg), BC);
            s.initVerify(publicCert);
            s.update(signText(data));
            if (s.verify(Base64.getDecoder().decode(signature.toString()))) {
                ok();
            } else {
                fail("03", "signature does not match");
            }
        } catch (Exception e) {
            fail("03", "verify failed: " + e);
        }
    }

    private byte[] signText(Map<String, ?> data) {
        return new TreeMap<String, Object>(data).entrySet().stream()
                .filter(e -> !invalidFields.contains(e.getKey()) && !e.getKey().equals(signatureField))
                .filter(e -> e.getValue() != null && !e.getValue().toString().isEmpty())
                .map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&")).getBytes(StandardCharsets.UTF_8);
    }

    private static String algorithm(String alg) {
        return "RSA".equalsIgnoreCase(alg) ? "SHA256withRSA" : "SM3withSM2";
    }

    private boolean ok() {
        errCode = SecssConstants.SUCCESS;
        errMsg = "success";
        return true;
    }

    private boolean fail(String code, String msg) {
        errCode = code;
        errMsg = msg;
        return false;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public String getSign() {
        return sign;
    }
}
