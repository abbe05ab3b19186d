/*
 * Stand-in for com.chinapay.secss.SecssConstants (ChinaPay's signing SDK, not published): the setting
 * names that SecssUtil.init reads, and the error code of success.
 */
package com.chinapay.secss;

public final class SecssConstants {

    public static final String SUCCESS = "00";

    public static final String SIGN_CERT_TYPE = "sign.cert.type";
    public static final String SIGN_INVALID_FIELDS = "sign.invalid.fields";
    public static final String SIGNATURE_FIELD = "signature.field";
    public static final String SECSS_PRIVATEALG = "secss.privateAlg";
    public static final String SECSS_PRIVATEPATH = "secss.privatePath";
    public static final String SECSS_PRIVATEPWD = "secss.privatePwd";
    public static final String SECSS_PUBLICALG = "secss.publicAlg";
    public static final String SECSS_PUBLICPATH = "secss.publicPath";
    public static final String SECSS_EXCLUDEEXPIREDCERT = "secss.excludeExpiredCert";

    private SecssConstants() {
    }
}
