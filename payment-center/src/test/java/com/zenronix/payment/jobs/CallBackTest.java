/*
 * Tests the callback to the business system after a payment notice. A signed XML notice is posted
 * to /pay/rest/wxPayNotify, the application calls the business system's notify URL from
 * PayNoticeFixture, and the order row records the answer. The test sets shop.answer to FAIL and
 * then to SUCCESS between two nextCallback waits, so the retry is seen and must stop. PER_CLASS
 * lets @BeforeAll build the fixture once as an instance method, and @AfterAll closes it.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Collections;

import com.alibaba.fastjson.JSONObject;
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

/**
 * When the business system does not answer SUCCESS to the callback, the failure is recorded and the Quartz
 * retry (mulitple.callback.switch=1, first retry after the first mulitple.callback.times.data seconds) calls it again
 * until it does.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CallBackTest {

    /**
     * Given to the merchant as signkey and used by wxNotice to sign the notice, so the two must
     * stay the same value for the notice to be accepted.
     */
    private static final String WX_KEY = "jobsDwxkey0123456789012345678901";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private PayNoticeFixture shop;

    @BeforeAll
    void setUp() throws Exception {
        shop = new PayNoticeFixture(jdbc, 11, 1, Collections.singletonMap("signkey", WX_KEY));
    }

    @AfterAll
    void tearDown() {
        shop.close();
    }

    @Test
    void aFailedCallbackIsRecordedAndRetriedUntilTheBusinessSystemTakesIt() throws Exception {
        String payOrderId = PayNoticeFixture.newId("jDcb");
        long orderId = shop.order(payOrderId);
        shop.answer = "{\"notifyResult\":\"FAIL\"}";

        assertThat(wxNotice(payOrderId)).contains("SUCCESS");

        // The retry wait below is 60 instead of 20, which leaves room for the configured first
        // retry delay.
        JSONObject first = shop.nextCallback(20);
        assertThat(first.getString("transactionsId")).isEqualTo(String.valueOf(orderId));
        assertThat(shop.orderRowOnceNotified(orderId, "1")).containsEntry("CUSTY_NOTIFY_CODE", "1").containsEntry("CUST_NOTIFY_MSG", "FAIL")
                .containsEntry("CURRENT_NOTICE_TIME", 1);

        shop.answer = "{\"notifyResult\":\"SUCCESS\"}";
        JSONObject retry = shop.nextCallback(60);
        assertThat(retry).isNotNull();
        assertThat(retry.getString("transactionsId")).isEqualTo(String.valueOf(orderId));
        assertThat(shop.orderRowOnceNotified(orderId, "0")).containsEntry("CUSTY_NOTIFY_CODE", "0").containsEntry("CUST_NOTIFY_MSG", "SUCCESS");
        // With SUCCESS recorded, no further call may arrive within the 8 wait, which shows the
        // retries stopped.
        assertThat(shop.nextCallback(8)).isNull();
    }

    private String wxNotice(String payOrderId) {
        // TreeMap keeps the keys sorted, so the XML elements come out in key order; sign is
        // computed over the five fields and only then added.
        java.util.Map<String, String> p = new java.util.TreeMap<>();
        p.put("return_code", "SUCCESS");
        p.put("result_code", "SUCCESS");
        p.put("out_trade_no", payOrderId);
        p.put("transaction_id", "wx" + payOrderId);
        p.put("total_fee", "100");
        p.put("sign", Signature.getSign(p, WX_KEY));
        StringBuilder xml = new StringBuilder("<xml>");
        p.forEach((k, v) -> xml.append('<').append(k).append('>').append(v).append("</").append(k).append('>'));
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.TEXT_XML);
        return rest.postForObject("/pay/rest/wxPayNotify", new HttpEntity<>(xml.append("</xml>").toString(), headers), String.class);
    }
}
