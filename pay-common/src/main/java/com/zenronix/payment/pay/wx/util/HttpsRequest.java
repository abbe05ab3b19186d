/*
 * Sends WeChat pay v2 requests. toXml turns an object into XML through Util's XStream setup, and
 * post writes that XML over an HttpURLConnection and returns the reply body as UTF-8 text. The
 * two-argument constructor loads a PKCS#12 file and builds an SSLSocketFactory once, and every
 * later post on an https URL reuses it. The no-argument constructor leaves the factory null, so
 * the platform's default TLS setup applies. sendPost and sendPostPayPro take the same path.
 */
package com.zenronix.payment.pay.wx.util;

import com.thoughtworks.xstream.XStream;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Posts a WeChat pay v2 request object as XML (root "xml", the fields but the merchant key) and
 * returns the reply text. With a certificate (PKCS#12 file and its password) the TLS connection
 * authenticates with it, as WeChat's refund and reverse APIs ask.
 */
public class HttpsRequest {

    private static final Logger LOG = LoggerFactory.getLogger(HttpsRequest.class);
    private static final int CONNECT_TIMEOUT = 30000;
    private static final int READ_TIMEOUT = 30000;

    /**
     * Null after the no-argument constructor. The certificate constructor sets it once, and after
     * that it is only read.
     */
    private SSLSocketFactory sslSocketFactory;

    public HttpsRequest() {
    }

    public HttpsRequest(String certPath, String certPassword) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(certPath)) {
            // The same password opens the file here and unlocks its private key at kmf.init. A
            // wrong password throws from this constructor, so no instance is made.
            keyStore.load(in, certPassword.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, certPassword.toCharArray());
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // Null trust managers and a null random source make the platform defaults check the server
        // certificate and supply randomness.
        sslContext.init(kmf.getKeyManagers(), null, null);
        this.sslSocketFactory = sslContext.getSocketFactory();
    }

    public String sendPost(String url, Object xmlObj) throws IOException {
        return post(url, toXml(xmlObj));
    }

    public String sendPostPayPro(String url, Object xmlObj) throws IOException {
        return post(url, toXml(xmlObj));
    }

    private static String toXml(Object xmlObj) {
        XStream xStream = Util.newXStream();
        // Aliasing the class to "xml" gives the root element WeChat expects instead of the class's
        // full name.
        xStream.alias("xml", xmlObj.getClass());
        xStream.omitField(xmlObj.getClass(), "key");
        return xStream.toXML(xmlObj);
    }

    private String post(String url, String xml) throws IOException {
        LOG.info("API，POST过去的数据是：{}", xml);
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The client certificate is applied only to HTTPS connections; a plain http URL posts
        // without it.
        if (sslSocketFactory != null && conn instanceof HttpsURLConnection) {
            ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
        }
        conn.setConnectTimeout(CONNECT_TIMEOUT);
        conn.setReadTimeout(READ_TIMEOUT);
        conn.setRequestMethod("POST");
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "text/xml;charset=UTF-8");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(xml.getBytes(StandardCharsets.UTF_8));
        }
        // For status 400 or above, the body is read from the error stream, so the reply text is
        // still returned instead of getInputStream throwing. When there is no error stream, the
        // result is an empty string.
        InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            try (InputStream stream = in) {
                stream.transferTo(body);
            }
        }
        conn.disconnect();
        return body.toString(StandardCharsets.UTF_8.name());
    }
}
