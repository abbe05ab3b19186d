/*
 * Runs a bank refund through the running payment center and checks its outcome. refund() marks an
 * order paid in the database, refunds it through the console route and points the refund's notify
 * address at the PayNoticeFixture, so the fixture both seeds rows and receives the business
 * system's refund results. Two tests let the gateway at gateway.getBaseUrl() deliver the refund
 * notice, while one posts a notice signed with a freshly generated key straight to the center. The
 * fixture and gateway are built once in setUp and shared by all three tests, which is why one test
 * instance is used and the fixture is closed only after the last test.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;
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
import stubs.gateway.PaymentGatewayStandIn;

/**
 * A console refund of an ICBC order waits at the bank until the merchant confirms it at the bank's page;
 * the bank's signed refund notice then finishes the refund (B10) and the business system gets the refund result
 * (PayProAsyncNotice); a notice with a wrong signature changes nothing.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class RefundNoticeTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private PayNoticeFixture icbc;
    private PaymentGatewayStandIn gateway;

    @BeforeAll
    void setUp() throws Exception {
        // The returned gateway supplies the base URL the tests call when the bank side is to
        // confirm a refund.
        gateway = GatewayStandInSupport.standIn();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("accountNo", "6222jobsD");
        params.put("accountName", "jobsD");
        icbc = new PayNoticeFixture(jdbc, 190, 19, params);
        // a business system takes a refund result by answering resultCode SUCCESS; any other answer is retried by Quartz 5 s later
        icbc.answer = "{\"resultCode\":\"SUCCESS\"}";
    }

    @AfterAll
    void tearDown() {
        icbc.close();
    }

    @Test
    void icbcRefundNoticeFinishesTheRefundAndTellsTheBusinessSystem() throws Exception {
        // refundOrderId is what the notice carries as partnerSeq, while refundOrder is the
        // ORDER_ID of the refund's own row, the id the callback reports as transactionsId.
        String refundOrderId = refund();
        long refundOrder = jdbc.queryForObject("SELECT ORDER_ID FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", Long.class, refundOrderId);

        // This request plays the merchant's confirmation at the bank's page; by the time it
        // returns, the refund record is expected to be finished, as the next assertions check.
        String answer = rest.getForObject(gateway.getBaseUrl() + "/standin/icbc/pay?partnerSeq=" + refundOrderId, String.class);

        // The reply can carry text before its JSON, so parsing starts at the first '{'; a reply
        // with no '{' makes substring throw and fails the test.
        assertThat(JSONObject.parseObject(answer.substring(answer.indexOf('{'))).getJSONObject("response_biz_content").getString("return_code")).isEqualTo("0");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", String.class, refundOrderId))
                .isEqualTo("B10");
        assertThat(icbc.orderRow(refundOrder)).containsEntry("ORDER_STATUS", "B10");
        // nextCallback waits for the next refund result received at icbc.notifyUrl(); 20 is a
        // longer bound than the 2 used where no result is expected, giving asynchronous delivery
        // time to arrive.
        JSONObject callback = icbc.nextCallback(20);
        assertThat(callback).isNotNull();
        assertThat(callback.getString("transactionsId")).isEqualTo(String.valueOf(refundOrder));
        assertThat(callback.toJSONString()).contains(refundOrderId);
    }

    @Test
    void icbcRefundNoticeWithAWrongSignatureIsRefused() throws Exception {
        String refundOrderId = refund();
        // A new RSA key pair is made per run, so the notice is signed with a private key the
        // center has no copy of; getEncoded gives the PKCS#8 bytes, passed on as Base64 text.
        java.security.KeyPairGenerator gen = java.security.KeyPairGenerator.getInstance("RSA");
        gen.initialize(1024);
        String otherKey = java.util.Base64.getEncoder().encodeToString(gen.generateKeyPair().getPrivate().getEncoded());

        assertThat(post(notice(refundOrderId, otherKey))).isEqualTo("fail");

        // The refund stays at B00, the waiting state refund() leaves it in, and no refund result
        // arrives within the bound of 2.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", String.class, refundOrderId))
                .isEqualTo("B00");
        assertThat(icbc.nextCallback(2)).isNull();
    }

    @Test
    void icbcRefundNoticeAfterTheOriginalOrderWasBookedOnlyFinishesTheRefund() throws Exception {
        String refundOrderId = refund();
        long refundOrder = jdbc.queryForObject("SELECT ORDER_ID FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", Long.class, refundOrderId);
        long orderId = jdbc.queryForObject("SELECT p.ORDER_ID FROM P_ORDER_PAY_TRANS p JOIN P_ORDER_REFUND_TRANS r ON r.PAY_ORDER_ID = p.PAY_ORDER_ID"
                + " WHERE r.REFUND_ORDER_ID = ?", Long.class, refundOrderId);
        // an earlier notice booked the refund on the original order, and then its update of the refund record failed
        jdbc.update("UPDATE P_ORDER SET REFUND_FEE = 10000, ORDER_REFUND_ID = ? WHERE ORDER_ID = ?", String.valueOf(refundOrder), orderId);

        rest.getForObject(gateway.getBaseUrl() + "/standin/icbc/pay?partnerSeq=" + refundOrderId, String.class);

        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE REFUND_ORDER_ID = ?", String.class, refundOrderId))
                .isEqualTo("B10");
        // booked once: the 1.00 yuan order stays refunded by 10000 hao, its refund id listed once
        assertThat(icbc.orderRow(orderId)).containsEntry("ORDER_REFUND_ID", String.valueOf(refundOrder));
        // REFUND_FEE is compared as text, so the check holds whatever numeric type the row map
        // returns; 10000 rather than 20000 shows the fee was not added a second time.
        assertThat(icbc.orderRow(orderId).get("REFUND_FEE")).hasToString("10000");
        assertThat(icbc.nextCallback(20).getString("transactionsId")).isEqualTo(String.valueOf(refundOrder));
    }

    /** a paid order (A10) refunded at the console, waiting for ICBC (B00), with the business system's notify address; returns the refund order's refundOrderId */
    private String refund() {
        String payOrderId = PayNoticeFixture.newId("jDicbc");
        long orderId = icbc.order(payOrderId);
        jdbc.update("UPDATE P_ORDER SET ORDER_STATUS = 'A10', REFUND_FEE = 0 WHERE ORDER_ID = ?", orderId);
        jdbc.update("UPDATE P_ORDER_PAY_TRANS SET ORDER_STATUS = 'A10' WHERE PAY_ORDER_ID = ?", payOrderId);
        // One multi-row INSERT stores the payer's account number and name as parameters of the pay
        // order, so the order id and pay order id are bound twice, once per row.
        jdbc.update("INSERT INTO P_ORDER_PAY_TRANS_PARAM (ORDER_ID, PAY_ORDER_ID, PARAM_KEY, PARAM_VALUE, CREATE_TIME) VALUES (?,?,'payerAccNo','6222payer',NOW()),"
                + " (?,?,'payerAccName','payer',NOW())", orderId, payOrderId, orderId, payOrderId);
        jdbc.update("INSERT INTO P_ORDER_QUERY (BUSI_ID, OUT_ORDER_ID, ORDER_ID, CREATE_TIME) VALUES (?,?,?,NOW())", icbc.busiId, "out" + payOrderId, orderId);
        jdbc.update("INSERT INTO P_ORDER_QUERY_CONSTRUCTION (BUSI_ID, OUT_ORDER_ID, ORDER_ID) VALUES (?,?,?)", icbc.busiId, "out" + payOrderId, orderId);
        assertThat(TradeConsoleOrders.post(rest, "/pay/web/payPro/refundBtn", "orderId", orderId).getString("respCode")).isEqualTo("0000");
        // The refund's P_ORDER row exists only after the console refund, so its notify address can
        // be set only here; the row is found by OUT_REFUND_NO, which holds the original order's
        // out-order-id.
        jdbc.update("UPDATE P_ORDER SET NOTIFY_URL = ? WHERE BUSI_ID = ? AND OUT_REFUND_NO = ?", icbc.notifyUrl(), icbc.busiId, "out" + payOrderId);
        return jdbc.queryForObject("SELECT REFUND_ORDER_ID FROM P_ORDER_REFUND_TRANS WHERE PAY_ORDER_ID = ?", String.class, payOrderId);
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
        // The sign string is built from the route and the fields put so far, so sign is left out
        // of what is signed and added last; the LinkedHashMap keeps that order in the form.
        p.put("sign", IcbcSignature.sign(WebUtils.buildOrderedSignStr("/pay/rest/receiveIcbcRefundNotify", p), "RSA2", key, "UTF-8"));
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        p.forEach(form::add);
        return form;
    }

    private String post(MultiValueMap<String, String> form) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        // The path is relative, so TestRestTemplate sends it to the center's own port rather than
        // the gateway; the body comes back as text, fail for a refused notice.
        return rest.postForObject("/pay/rest/receiveIcbcRefundNotify", new HttpEntity<>(form, headers), String.class);
    }
}
