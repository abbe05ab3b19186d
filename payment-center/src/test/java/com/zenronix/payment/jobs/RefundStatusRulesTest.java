/*
 * Checks that a live refund-status query settles a refund the bank has finished. Each test marks
 * an order paid, refunds it at the console and asks /pay/rest/payPro/queryRefundStatus with
 * realQueryFlag 1 about the refund's out-order-id. One test starts with nothing booked on the
 * original order, the other with the refund already booked there, and both expect B10 on the
 * refund record and 10000 on the original order. setUp builds the shared fixture once and tearDown
 * closes it after the last test.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.LinkedHashMap;
import java.util.Map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;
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
 * The live refund-status query (/pay/rest/payPro/queryRefundStatus, realQueryFlag 1) of an ICBC refund that
 * the bank has finished books the refund on the original order in the order's own unit (hao).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class RefundStatusRulesTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private PayNoticeFixture icbc;

    @BeforeAll
    void setUp() throws Exception {
        // Called for its effect before the fixture is built; this class keeps no reference to the
        // returned gateway.
        GatewayStandInSupport.standIn();
        Map<String, String> params = new LinkedHashMap<>();
        params.put("accountNo", "6222slipL");
        params.put("accountName", "slipL");
        icbc = new PayNoticeFixture(jdbc, 190, 19, params);
    }

    @AfterAll
    void tearDown() {
        icbc.close();
    }

    @Test
    void liveQueryOfAFinishedIcbcRefundBooksItOnTheOriginalOrderOnce() {
        String payOrderId = PayNoticeFixture.newId("slipLicbcRefund");
        long orderId = icbc.order(payOrderId);
        String refundOutOrderId = refundedAtConsole(payOrderId, orderId);
        // Nothing is booked before the query, so the 10000 checked below can only come from the
        // query.
        assertThat(icbc.orderRow(orderId).get("REFUND_FEE")).hasToString("0");

        // The query names the refund's out-order-id, not the original order's.
        JSONObject status = queryRefundStatusLive(refundOutOrderId);

        assertThat(status.getString("refundStatus")).as(status.toJSONString()).isEqualTo("SUCCESS");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE PAY_ORDER_ID = ?", String.class, payOrderId)).isEqualTo("B10");
        // the whole 1.00 yuan order (10000 hao) is refunded: 10000 hao, not 100 times that
        assertThat(icbc.orderRow(orderId).get("REFUND_FEE")).hasToString("10000");
    }

    @Test
    void liveQueryAfterTheOriginalOrderWasBookedOnlyFinishesTheRefund() {
        String payOrderId = PayNoticeFixture.newId("slipLicbcAgain");
        long orderId = icbc.order(payOrderId);
        String refundOutOrderId = refundedAtConsole(payOrderId, orderId);
        // The refund's own order id is the value ORDER_REFUND_ID records on the original order.
        long refundOrder = jdbc.queryForObject("SELECT ORDER_ID FROM P_ORDER_REFUND_TRANS WHERE PAY_ORDER_ID = ?", Long.class, payOrderId);
        // an earlier query booked the refund on the original order, and then its update of the refund record failed
        jdbc.update("UPDATE P_ORDER SET REFUND_FEE = 10000, ORDER_REFUND_ID = ? WHERE ORDER_ID = ?", String.valueOf(refundOrder), orderId);

        JSONObject status = queryRefundStatusLive(refundOutOrderId);

        assertThat(status.getString("refundStatus")).as(status.toJSONString()).isEqualTo("SUCCESS");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE PAY_ORDER_ID = ?", String.class, payOrderId)).isEqualTo("B10");
        // booked once: the 1.00 yuan order stays refunded by 10000 hao, its refund id listed once
        assertThat(icbc.orderRow(orderId)).containsEntry("ORDER_REFUND_ID", String.valueOf(refundOrder));
        // 10000 rather than 20000 shows the query did not book the fee a second time.
        assertThat(icbc.orderRow(orderId).get("REFUND_FEE")).hasToString("10000");
    }

    /** a paid ICBC order refunded at the console, its refund waiting for ICBC; returns the refund's out-order-id */
    private String refundedAtConsole(String payOrderId, long orderId) {
        jdbc.update("UPDATE P_ORDER SET ORDER_STATUS = 'A10', REFUND_FEE = 0 WHERE ORDER_ID = ?", orderId);
        jdbc.update("UPDATE P_ORDER_PAY_TRANS SET ORDER_STATUS = 'A10' WHERE PAY_ORDER_ID = ?", payOrderId);
        jdbc.update("INSERT INTO P_ORDER_PAY_TRANS_PARAM (ORDER_ID, PAY_ORDER_ID, PARAM_KEY, PARAM_VALUE, CREATE_TIME) VALUES (?,?,'payerAccNo','6222payer',NOW()),"
                + " (?,?,'payerAccName','payer',NOW())", orderId, payOrderId, orderId, payOrderId);
        // the out-order-id indexes the pay flow writes
        jdbc.update("INSERT INTO P_ORDER_QUERY (BUSI_ID, OUT_ORDER_ID, ORDER_ID, CREATE_TIME) VALUES (?,?,?,NOW())", icbc.busiId, "out" + payOrderId, orderId);
        jdbc.update("INSERT INTO P_ORDER_QUERY_CONSTRUCTION (BUSI_ID, OUT_ORDER_ID, ORDER_ID) VALUES (?,?,?)", icbc.busiId, "out" + payOrderId, orderId);

        // respCode 0000 is required before the refund row is read; the JSON reply becomes the
        // failure message.
        JSONObject refund = TradeConsoleOrders.post(rest, "/pay/web/payPro/refundBtn", "orderId", orderId);
        assertThat(refund.getString("respCode")).as(refund.toJSONString()).isEqualTo("0000");
        // The console refund creates a P_ORDER row whose OUT_REFUND_NO holds out plus payOrderId;
        // its own OUT_ORDER_ID is what the business system queries, and queryForObject throws
        // unless exactly one row matches.
        return jdbc.queryForObject("SELECT OUT_ORDER_ID FROM P_ORDER WHERE BUSI_ID = ? AND OUT_REFUND_NO = ?",
                String.class, icbc.busiId, "out" + payOrderId);
    }

    /** the business system's live refund-status query */
    private JSONObject queryRefundStatusLive(String refundOutOrderId) {
        HttpHeaders json = new HttpHeaders();
        json.setContentType(MediaType.APPLICATION_JSON);
        // The body is a JSON object written by fastjson and sent as application/json, with
        // realQueryFlag 1 for the live query; the reply text is parsed back into a JSONObject.
        return JSON.parseObject(rest.postForObject("/pay/rest/payPro/queryRefundStatus",
                new HttpEntity<>(JSON.toJSONString(Map.of("busiCode", icbc.busiCode, "oriOrderId", refundOutOrderId, "realQueryFlag", "1")), json),
                String.class));
    }
}
