/*
 * Drives the two channel notice routes against the running application. Each test inserts A00
 * orders through a PayNoticeFixture and posts a notice built and signed here: WeChat XML signed
 * with the merchant's sign key, or an Alipay form signed RSA2 with a private key. It then reads
 * the order and pay rows and the fixture's callback queue. The WeChat fixture is pay method 11 of
 * payment institution 1 and the Alipay fixture is pay method 21 of institution 2; both are built
 * once for the class. A refused notice is checked by its rows staying A00 and by no callback
 * arriving within two seconds.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;
import com.alipay.api.internal.util.AlipaySignature;
import com.zenronix.payment.pay.wx.util.Signature;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestInstance;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * A channel's signed payment notice marks the order paid and the business system is called back
 * with the encrypted result; a notice signed with another key, or not matching the order, changes nothing.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class PayNoticeTest {

    /**
     * The WeChat signkey parameter stored for the merchant; notices signed with it pass, any other
     * key must be refused.
     */
    private static final String WX_KEY = "jobsDwxkey0123456789012345678901";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Shared by every test of the class. Each test makes its own orders with fresh ids, but the
     * callback queue of a fixture is shared between tests.
     */
    private PayNoticeFixture wx;
    private PayNoticeFixture ali;
    /**
     * Plays Alipay's key pair: the public half is stored as the merchant's publicKey parameter and
     * the private half signs the notices that must pass.
     */
    private KeyPair aliKeys;

    /**
     * Runs once, because PER_CLASS lets this be an instance method that fills the fixture fields.
     */
    @BeforeAll
    void setUp() throws Exception {
        Map<String, String> wxParams = new LinkedHashMap<>();
        wxParams.put("appid", "wxjobsD");
        wxParams.put("mchid", "1900jobsD");
        wxParams.put("signkey", WX_KEY);
        // Pay method 11 of institution 1, with the same appid and mchid that wxNotice puts into
        // every notice.
        wx = new PayNoticeFixture(jdbc, 11, 1, wxParams);
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        aliKeys = gen.generateKeyPair();
        Map<String, String> aliParams = new LinkedHashMap<>();
        aliParams.put("appid", "2021jobsD");
        // The public key is Base64 of its X.509 encoding, and the private key used in aliNotice is
        // Base64 of its PKCS#8 encoding.
        aliParams.put("publicKey", Base64.getEncoder().encodeToString(aliKeys.getPublic().getEncoded()));
        ali = new PayNoticeFixture(jdbc, 21, 2, aliParams);
    }

    @AfterAll
    void tearDown() {
        // Stops both fixtures' notify servers.
        wx.close();
        ali.close();
    }

    @Test
    void wxNoticePaysTheOrderAndCallsTheBusinessSystemBack() throws Exception {
        String payOrderId = PayNoticeFixture.newId("jDwx");
        long orderId = wx.order(payOrderId);
        // While the order is A00, polling by pay order id reports PAYING.
        assertThat(rest.postForObject("/pay/rest/pay/pollingPayState?payOrderId=" + payOrderId, null, JSONObject.class).getString("payStatus"))
                .isEqualTo("PAYING");

        // The notice's total_fee of 100 fen matches the fixture order of 10000 hao, which is 1.00
        // yuan either way.
        assertThat(postXml("/pay/rest/wxPayNotify", wxNotice(payOrderId, WX_KEY))).contains("SUCCESS");

        // The notice is applied within the request, so the order and its pay row are A10 right
        // after the answer, and the channel's transaction_id is stored as PAY_NOTIFY_TRANS_ID.
        assertThat(wx.orderRow(orderId)).containsEntry("ORDER_STATUS", "A10");
        assertThat(wx.transRow(payOrderId)).containsEntry("ORDER_STATUS", "A10").containsEntry("PAY_NOTIFY_TRANS_ID", "wx" + payOrderId);
        // Polling by order id instead of pay order id now gives SUCCESS.
        assertThat(rest.postForObject("/pay/rest/pay/pollingPayState?orderId=" + orderId, null, JSONObject.class).getString("payStatus"))
                .isEqualTo("SUCCESS");
        // The callback may arrive after the answer, so the queue is polled for up to 20 s.
        // transactionsId carries the pay center's order id, not the pay order id.
        JSONObject callback = wx.nextCallback(20);
        assertThat(callback).isNotNull();
        assertThat(callback.getString("form.busiCode")).isEqualTo(wx.busiCode);
        assertThat(callback.getString("transactionsId")).isEqualTo(String.valueOf(orderId));
        assertThat(callback.getString("outOrderId")).isEqualTo("out" + payOrderId);
        assertThat(callback.getString("payNotifyTransId")).isEqualTo("wx" + payOrderId);
        // The fixture replies notifyResult SUCCESS, and the result of that reply is written after
        // the callback returns, hence the polling read for code 0.
        assertThat(wx.orderRowOnceNotified(orderId, "0")).containsEntry("CUSTY_NOTIFY_CODE", "0").containsEntry("CUST_NOTIFY_MSG", "SUCCESS");
    }

    @Test
    void wxNoticeSignedWithAnotherKeyIsRefused() throws Exception {
        String payOrderId = PayNoticeFixture.newId("jDwx");
        long orderId = wx.order(payOrderId);

        // the refused notice gets no SUCCESS answer (WeChat sends it again)
        assertThat(String.valueOf(postXml("/pay/rest/wxPayNotify", wxNotice(payOrderId, "another-key-0123456789012345678")))).doesNotContain("SUCCESS");

        // Neither row moved, and no callback arrives within 2 s.
        assertThat(wx.orderRow(orderId)).containsEntry("ORDER_STATUS", "A00");
        assertThat(wx.transRow(payOrderId)).containsEntry("ORDER_STATUS", "A00");
        assertThat(wx.nextCallback(2)).isNull();
    }

    @Test
    void alipayNoticeIsCheckedWithTheMerchantsAlipayKey() throws Exception {
        // Two orders of one merchant: one notice signed with the stored key, the other with a new
        // pair whose public key the pay center does not hold.
        String paid = PayNoticeFixture.newId("jDali");
        long paidOrder = ali.order(paid);
        String forged = PayNoticeFixture.newId("jDali");
        long forgedOrder = ali.order(forged);
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);

        // The Alipay route answers with the plain words success or fail.
        assertThat(postForm("/pay/rest/aliQrPayNotify", aliNotice(paid, aliKeys))).isEqualTo("success");
        assertThat(postForm("/pay/rest/aliQrPayNotify", aliNotice(forged, gen.generateKeyPair()))).isEqualTo("fail");

        assertThat(ali.orderRow(paidOrder)).containsEntry("ORDER_STATUS", "A10").containsEntry("PAY_NOTIFY_TRANS_ID", "ali" + paid);
        assertThat(ali.transRow(paid)).containsEntry("ORDER_STATUS", "A10");
        assertThat(ali.orderRow(forgedOrder)).containsEntry("ORDER_STATUS", "A00");
        JSONObject callback = ali.nextCallback(20);
        assertThat(callback.getString("transactionsId")).isEqualTo(String.valueOf(paidOrder));
        // Only the paid order is called back; a second callback within 2 s would mean the forged
        // notice got through.
        assertThat(ali.nextCallback(2)).isNull();
    }

    @Test
    void alipayNoticeNotMatchingTheOrdersAmountOrAppIsRefused() throws Exception {
        String cheap = PayNoticeFixture.newId("jDali");
        long cheapOrder = ali.order(cheap);
        String otherApp = PayNoticeFixture.newId("jDali");
        long otherAppOrder = ali.order(otherApp);

        // Both notices are validly signed, so only the content can cause the refusal: 0.01 against
        // an order of 1.00, and app id 2021other against the stored 2021jobsD.
        assertThat(postForm("/pay/rest/aliQrPayNotify", aliNotice(cheap, aliKeys, "2021jobsD", "0.01"))).isEqualTo("fail");
        assertThat(postForm("/pay/rest/aliQrPayNotify", aliNotice(otherApp, aliKeys, "2021other", "1.00"))).isEqualTo("fail");

        assertThat(ali.orderRow(cheapOrder)).containsEntry("ORDER_STATUS", "A00");
        assertThat(ali.orderRow(otherAppOrder)).containsEntry("ORDER_STATUS", "A00");
    }

    /**
     * The LinkedHashMap keeps insertion order for the XML, and each value goes into CDATA. The
     * sign is computed over the fields put before it, so sign must be put last.
     */
    private String wxNotice(String payOrderId, String key) {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("return_code", "SUCCESS");
        p.put("result_code", "SUCCESS");
        p.put("appid", "wxjobsD");
        p.put("mch_id", "1900jobsD");
        p.put("nonce_str", "n" + System.nanoTime());
        p.put("openid", "oJobsD");
        p.put("trade_type", "NATIVE");
        p.put("out_trade_no", payOrderId);
        p.put("transaction_id", "wx" + payOrderId);
        // 100 fen, that is 1.00 yuan, the amount of every fixture order.
        p.put("total_fee", "100");
        p.put("time_end", "20261217100000");
        p.put("sign", Signature.getSign(p, key));
        StringBuilder xml = new StringBuilder("<xml>");
        p.forEach((k, v) -> xml.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>'));
        return xml.append("</xml>").toString();
    }

    /**
     * The notice that should pass: the stored app id and the order's amount of 1.00.
     */
    private MultiValueMap<String, String> aliNotice(String payOrderId, KeyPair keys) throws Exception {
        return aliNotice(payOrderId, keys, "2021jobsD", "1.00");
    }

    /**
     * A trade_status_sync notice with TRADE_SUCCESS, signed RSA2 with the private half of keys
     * over the V1 check content of the fields put so far, then copied into a form with one value
     * per key.
     */
    private MultiValueMap<String, String> aliNotice(String payOrderId, KeyPair keys, String appId, String amount) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("app_id", appId);
        p.put("notify_type", "trade_status_sync");
        p.put("out_trade_no", payOrderId);
        p.put("trade_no", "ali" + payOrderId);
        p.put("trade_status", "TRADE_SUCCESS");
        p.put("total_amount", amount);
        p.put("gmt_payment", "2026-12-17 10:00:00");
        p.put("charset", "UTF-8");
        p.put("sign_type", "RSA2");
        p.put("sign", AlipaySignature.rsa256Sign(AlipaySignature.getSignCheckContentV1(p),
                Base64.getEncoder().encodeToString(keys.getPrivate().getEncoded()), "UTF-8"));
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        p.forEach(form::add);
        return form;
    }

    /**
     * The relative path goes to the running server. The answer text is returned as it comes, and
     * is null when there is no body, hence String.valueOf in the refusal test.
     */
    private String postXml(String path, String xml) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_XML);
        return rest.postForObject(path, new HttpEntity<>(xml, headers), String.class);
    }

    /**
     * Sends the map as a URL-encoded form, the way the Alipay notice is posted.
     */
    private String postForm(String path, MultiValueMap<String, String> form) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return rest.postForObject(path, new HttpEntity<>(form, headers), String.class);
    }
}
