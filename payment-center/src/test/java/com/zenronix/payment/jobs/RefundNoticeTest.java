package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.icbc.util.IcbcSignature;
import com.zenronix.payment.pay.icbc.util.WebUtils;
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
 * Jobs 7 and 8: ICBC's signed refund notice finishes the refund (B10) and the business system gets the refund
 * result (PayProAsyncNotice); a notice with a wrong signature changes nothing. Needs the ICBC settings of
 * /work/tools/settings-jobsD.txt (icbc.epay.public.key is the public half of ICBC_KEY below).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class RefundNoticeTest {

    /** stands for ICBC's signing key (PKCS#8, Base64) */
    private static final String ICBC_KEY = "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBANOeZC7TE+9hhQIxB/VsmFzM8pqq8e2lnl80BRrq4fZ76HPKtlOxcuz4Q++JAMOSO0WT8dbBY6l4oGP8Y0qeUGO7H0AHJSpATzSvo3jSVynq0of0O0KPzLpnkhozT7ku+hO5aXHPhsOErTjsY+tDE43NfO4e/EJT67n3l6IFPIT7AgMBAAECgYB1FIXzDh9Sas7vFneDxpBJj66N+hQd2mrT23ETom5gM8+4+KeFiIDAMN9NUKxWh7o5VZAQtDBSnAWJLCM3Ln3knTbH2ofn3vORuuk3P+ALudooQAR2LwXLqlbn8Zo9ft8tNpSGNfGNTWifaJFZ63DPt3ZwWl9GcG9+02K7AmOyqQJBAP0dGk9yCTfXYJBxq34rDKNRt7gtAp/paNosK6pbEU/M9UqtBdmTR6efv3UB7xmJ2DQ8uRarab4EfpOMo1wONB8CQQDWCCe6QduIRyLHBpPiqykXiUVdL0iW72h0fg4Mc+kCbHTU1H3nns7HtbdOadb2ggM0JV9IYjynSUULB5Tz9XOlAkEA8E2NCRfvAIEOQJRqiGI+oV+X2NeCwmdLELcWzamgCe9AgiE6iJJ3WQElN+UaJ1jjVtS/tHIQ9kI2GcdP4LnraQJAEvEV0v4RF7Zz9Xk3jU/oixSy9tRAcFsvu1+Mjr2TWYuPq2ZC3kTHuBT07BOh2p8W+X51OEq5Y3Swj5FUNWL7oQJBAIh7Oj884f0dUpw6XgYIxGM+oe3KH2zOysvI6qrvHW9SfnvPkVwXYBHaN13iies96y4F1tkdfj1PEGJ8YeGPLRo=";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private PayNoticeFixture icbc;

    @BeforeAll
    void setUp() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("accountNo", "6222jobsD");
        params.put("accountName", "jobsD");
        icbc = new PayNoticeFixture(jdbc, 190, 19, params);
    }

    @AfterAll
    void tearDown() {
        icbc.close();
    }

    @Test
    void icbcRefundNoticeFinishesTheRefundAndTellsTheBusinessSystem() throws Exception {
        String refundOrderId = refund();
        long refundOrder = jdbc.queryForObject("SELECT ORDER_ID FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", Long.class, refundOrderId);

        String answer = post(notice(refundOrderId, ICBC_KEY));

        assertThat(JSONObject.parseObject(answer).getJSONObject("response_biz_content").getString("return_code")).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", String.class, refundOrderId))
                .isEqualTo("B10");
        assertThat(icbc.orderRow(refundOrder)).containsEntry("ORDER_STATUS", "B10");
        JSONObject callback = icbc.nextCallback(20);
        assertThat(callback).isNotNull();
        assertThat(callback.getString("transactionsId")).isEqualTo(String.valueOf(refundOrder));
        assertThat(callback.toJSONString()).contains(refundOrderId);
    }

    @Test
    void icbcRefundNoticeWithAWrongSignatureIsRefused() throws Exception {
        String refundOrderId = refund();
        java.security.KeyPairGenerator gen = java.security.KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        String otherKey = java.util.Base64.getEncoder().encodeToString(gen.generateKeyPair().getPrivate().getEncoded());

        assertThat(post(notice(refundOrderId, otherKey))).isEqualTo("fail");

        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", String.class, refundOrderId))
                .isEqualTo("B00");
        assertThat(icbc.nextCallback(2)).isNull();
    }

    /** a paid order (A10) and a refund order of it waiting for ICBC (B00); returns the refund order's refundOrderId */
    private String refund() {
        String payOrderId = PayNoticeFixture.newId("jDicbc");
        long orderId = icbc.order(payOrderId);
        jdbc.update("UPDATE P_ORDER SET ORDER_STATUS = 'A10', REFUND_FEE = 0 WHERE ORDER_ID = ?", orderId);
        jdbc.update("UPDATE P_ORDER_PAY_TRANS SET ORDER_STATUS = 'A10' WHERE PAY_ORDER_ID = ?", payOrderId);
        String refundOrderId = "R" + payOrderId;
        jdbc.update("INSERT INTO P_ORDER (MERCHANT_ID, BUSI_ID, BUSI_CODE, ORDER_TYPE, ORDER_STATUS, CREATE_TIME, OUT_ORDER_ID, OUT_REFUND_NO, TOTAL_FEE,"
                + " NOTIFY_URL, CURRENT_NOTICE_TIME) VALUES (?,?,?,'02','B00',NOW(),?,?,10000,?,0)",
                icbc.merchantId, icbc.busiId, icbc.busiCode, "out" + refundOrderId, "out" + payOrderId, icbc.notifyUrl());
        long refundOrder = jdbc.queryForObject("SELECT ORDER_ID FROM P_ORDER WHERE OUT_ORDER_ID = ?", Long.class, "out" + refundOrderId);
        jdbc.update("INSERT INTO P_ORDER_REFUND_TRANS (REFUND_ORDER_ID, PAY_ORDER_ID, ORDER_ID, BUSI_ID, MERCHANT_ID, PAY_METHOD, PAY_FEE, CREATE_TIME, ORDER_STATUS, ORDER_SORT)"
                + " VALUES (?,?,?,?,?,190,10000,NOW(),'B00',0)", refundOrderId, payOrderId, refundOrder, icbc.busiId, icbc.merchantId);
        return refundOrderId;
    }

    private MultiValueMap<String, String> notice(String refundOrderId, String key) throws Exception {
        Map<String, String> p = new LinkedHashMap<>();
        p.put("from", "icbc-api");
        p.put("api", "/mybank/pay/cppay/cppayapply/V2");
        p.put("app_id", "local");
        p.put("charset", "UTF-8");
        p.put("format", "json");
        p.put("timestamp", "2026-12-17 10:00:00");
        p.put("biz_content", "{\"partnerSeq\":\"" + refundOrderId + "\",\"payStatus\":\"1\",\"msg_id\":\"m" + refundOrderId + "\"}");
        p.put("sign_type", "RSA2");
        p.put("sign", IcbcSignature.sign(WebUtils.buildOrderedSignStr("/pay/rest/receiveIcbcRefundNotify", p), "RSA2", key, "UTF-8"));
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        p.forEach(form::add);
        return form;
    }

    private String post(MultiValueMap<String, String> form) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return rest.postForObject("/pay/rest/receiveIcbcRefundNotify", new HttpEntity<>(form, headers), String.class);
    }
}
