/*
 * Starts the refund proxy on a random port and points its WX_REFUND_URL property at a local
 * HttpServer that takes the place of WeChat's refund path. The DynamicPropertySource method runs
 * before the Spring context starts, so the server is listening and its port is known when the
 * property is read. Each test posts a form to /pay/proxyWxRefund and checks the JSON reply. The
 * test that gets through also inspects what the server received.
 */
package com.zenronix.payment.pay.wx.refund;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** The proxy on a random port; WeChat's refund API is an HTTP endpoint of this test that answers with what it received. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
class PayStandardWxRefundControllerTest {

    /**
     * The server answers every request with this text, so a successful call has to return it
     * unchanged as resultStr.
     */
    static final String REPLY = "<xml><return_code>SUCCESS</return_code></xml>";
    /**
     * Static so the handler, which runs on the server's thread, can hand the body to the test. It
     * holds only the last request received.
     */
    static String received;
    static HttpServer wx;

    @Autowired
    TestRestTemplate rest;

    @DynamicPropertySource
    static void wxRefundUrl(DynamicPropertyRegistry registry) throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 takes the system default.
        wx = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        wx.createContext("/secapi/pay/refund", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            received = body.toString(StandardCharsets.UTF_8);
            byte[] reply = REPLY.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        wx.start();
        // The supplier is evaluated only when the property is read, after start, so getPort
        // returns the bound port.
        registry.add("WX_REFUND_URL", () -> "http://127.0.0.1:" + wx.getAddress().getPort() + "/secapi/pay/refund");
    }

    @AfterAll
    static void stop() {
        wx.stop(0);
    }

    JSONObject refund(MultiValueMap<String, String> form) {
        return JSONObject.parseObject(rest.postForObject("/pay/proxyWxRefund", form, String.class));
    }

    /** a form carrying an empty PKCS#12 store, locked with "pw", and the given certPassword */
    static MultiValueMap<String, String> certForm(String certPassword) throws Exception {
        KeyStore p12 = KeyStore.getInstance("PKCS12");
        // load(null, ...) creates an empty store. Storing it with "pw" gives bytes that only that
        // password opens.
        p12.load(null, "pw".toCharArray());
        ByteArrayOutputStream cert = new ByteArrayOutputStream();
        p12.store(cert, "pw".toCharArray());

        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        // The MIME encoder breaks the Base64 text into lines, so the form value contains line
        // breaks.
        form.add("fileBase64Str", Base64.getMimeEncoder().encodeToString(cert.toByteArray()));
        form.add("certPassword", certPassword);
        return form;
    }

    @Test
    void emptyFieldGivesValidationMessage() {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        // Only certPassword is sent, and the expected message names fileMd5Str as the empty field.
        form.add("certPassword", "pw");
        JSONObject rsp = refund(form);
        assertEquals("8888", rsp.getString("respCode"));
        assertEquals("入参校验失败：入参fileMd5Str不能为空", rsp.getString("respDesc"));
    }

    @Test
    void fullRequestReachesWeChat() throws Exception {
        MultiValueMap<String, String> form = certForm("pw");
        // The expected <sign> is this value as given, not one computed from the key, as the
        // assertion on SIGN123 shows.
        form.add("realSignStr", "SIGN123");
        form.add("appid", "wx01");
        form.add("mch_id", "1900");
        form.add("out_refund_no", "R1");
        form.add("total_fee", "100");
        form.add("refund_fee", "40");
        form.add("key", "secret");
        JSONObject rsp = refund(form);
        assertEquals("0000", rsp.getString("respCode"));
        assertEquals(REPLY, rsp.getString("resultStr"));
        assertTrue(received.contains("<out_refund_no>R1</out_refund_no>") && received.contains("<sign>SIGN123</sign>")
                && received.contains("<refund_fee>40</refund_fee>"), received);
        // The key's value must not appear anywhere in the XML sent out.
        assertFalse(received.contains("secret"), received);
    }

    @Test
    void wrongCertPasswordIsReportedAsFailure() throws Exception {
        // The store is locked with "pw" but the form sends "other", so opening the certificate
        // fails and the reply must be 8888 with a message starting as asserted.
        MultiValueMap<String, String> form = certForm("other");
        form.add("realSignStr", "SIGN123");
        form.add("out_refund_no", "R2");
        JSONObject rsp = refund(form);
        assertEquals("8888", rsp.getString("respCode"), rsp.toJSONString());
        assertTrue(rsp.getString("respDesc").startsWith("调用微信退款异常"), rsp.toJSONString());
    }
}
