/*
 * Calls two merchant-console ability routes directly over HTTP, after preparing rows with
 * JdbcTemplate: the paged query of transfer records and the switching of a merchant's pay methods.
 * The first test checks the paging fields and which record falls on page 2. The second switches
 * two pay methods off in one call and reads them back through the companion query.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** Rules of the 002 business services behind the merchant-console ability routes: paged transfer records, pay-method switches. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiMoreRulesTest {

    /**
     * Common prefix of the ability service routes; each test appends the service name and method.
     */
    private static final String ABILITY = "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.";

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void transferRecordsArePagedAsAsked() {
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        // A unique merchant id; the three order ids are derived from it as merchantId + 1 to + 3.
        long merchantId = TradeConsoleOrders.uniqueId();
        for (int i = 1; i <= 3; i++) {
            // Row i is created i minutes ago with a fee of i × 10000, so the newest row has 10000
            // and the oldest 30000.
            jdbc.update("INSERT INTO P_ORDER_TRANSFOR_TRANS (ORDER_ID, MERCHANT_ID, PAY_METHOD, PAY_FEE, CREATE_TIME)"
                    + " VALUES (?, ?, 30, ?, NOW() - INTERVAL ? MINUTE)", merchantId + i, merchantId, i * 10000L, i);
        }
        // Asks for page 2 with two rows per page out of three records.
        JSONObject rsp = JSONObject.parseObject(rest.postForObject(ABILITY + "PayProQueryOrderTransPageAbilityService/queryTrans",
                Map.of("merchantId", merchantId, "pageNo", 2, "pageSize", 2), String.class));
        JSONObject data = rsp.getJSONObject("data");
        assertThat(data.getIntValue("pageNo")).as(rsp.toJSONString()).isEqualTo(2);
        assertThat(data.getIntValue("recordsTotal")).isEqualTo(3);
        // total is 2 here, the page count: 3 records at 2 per page give 2 pages.
        assertThat(data.getIntValue("total")).isEqualTo(2);
        JSONArray rows = data.getJSONArray("rows");
        assertThat(rows).hasSize(1);
        // Page 2 holds the single row with fee 30000, the oldest (i = 3), so rows come newest
        // first: page 1 holds i = 1 and 2.
        assertThat(rows.getJSONObject(0).getLongValue("payFee")).isEqualTo(30000L);
    }

    @Test
    void switchingSeveralPayMethodsAtOnceIsAnsweredSuccess() {
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        long wxRel = TradeConsoleOrders.uniqueId();
        // Adds a pay method 11 under institution 1, enabled (status "1"), with the merchant id as
        // its parameter id.
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (ID, PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME)"
                + " VALUES (?, 1, ?, 11, ?, '1', NOW())", wxRel, shop.merchantId, shop.merchantId);
        // The business system link with REQ_WAY '1' lets the route find the merchant by busiCode.
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, REQ_WAY, MERCHANT_ID, CREATE_TIME) VALUES (?, '1', ?, NOW())",
                shop.busiId, shop.merchantId);

        // the items name the pay method only, as the companion query lists them (it answers no row id)
        JSONObject rsp = JSONObject.parseObject(rest.postForObject(ABILITY + "PayProRelPayMethodOperatorAbilityService/dealRelPayMethod",
                Map.of("busiCode", shop.busiCode, "merchantId", shop.merchantId, "updateOperId", shop.operId, "payMethods", List.of(
                        Map.of("payMethod", 30, "status", "0"), Map.of("payMethod", 11, "status", "0"))), String.class));
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");

        JSONObject listed = JSONObject.parseObject(rest.postForObject(ABILITY + "PayProRelPayMethodQueryAbilityService/queryRelPayMethod",
                Map.of("busiCode", shop.busiCode, "merchantId", shop.merchantId), String.class));
        JSONArray ins = listed.getJSONArray("paymentIns");
        // Two institutions are listed, and the first method of each must now have status "0".
        assertThat(ins).as(listed.toJSONString()).hasSize(2);
        for (int i = 0; i < ins.size(); i++) {
            assertThat(ins.getJSONObject(i).getJSONArray("payMethods").getJSONObject(0).getString("status")).isEqualTo("0");
        }
    }
}
