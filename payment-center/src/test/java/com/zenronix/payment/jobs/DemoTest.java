/*
 * Calls the demo cashier, test, health and callback routes and the error handling against the
 * running service. The cashier test writes a busi system, a merchant and their relation under one
 * id with JdbcTemplate, then queries, places and re-places an order and counts its rows. The error
 * tests expect 302 redirects to the portal's error pages, built from the protal.domain property
 * without its trailing slash.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import java.util.Map;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/** The demo cashier routes, the test and health routes, the error pages and the callback receiver. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DemoTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Base URL of the portal that error redirects point to. It is read from the protal.domain
     * property.
     */
    @Value("${protal.domain}")
    private String portal;

    @Test
    void demoCashierPlacesAnOrderThatItsQueryThenFinds() {
        // Taking nanoTime modulo 10^12 keeps the id to at most 12 digits. The same value serves as
        // busi system id, merchant id and the suffix of the busi code.
        long id = System.nanoTime() % 1000000000000L;
        jdbc.update("INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_ID, BUSI_CODE, BUSI_NAME, STATE, CREATE_TIME) VALUES (?, ?, 'jobsE demo', '1', NOW())", id, "DEMO" + id);
        jdbc.update("INSERT INTO P_INFO_MERCHANT (MERCHANT_ID, MERCHANT_NAME, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, 'jobsE demo', '1', 1, NOW())", id);
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, MERCHANT_ID, CREATE_TIME) VALUES (?, ?, NOW())", id, id);
        String busiId = String.valueOf(id);
        String outOrderId = "demo" + System.nanoTime();
        Object[] query = {"busiId", busiId, "busiCode", "DEMO" + id, "outOrderId", outOrderId, "oriOrderId", outOrderId, "orderType", "01"};
        // Before any order exists, the cashier query for this outOrderId answers FAIL.
        assertThat(post(rest, "/pay/rest/cashier/query", query).getString("resultCode")).isEqualTo("FAIL");

        Object[] order = {"busiId", busiId, "busiCode", "DEMO" + id, "outOrderId", outOrderId, "merchantId", busiId, "totalFee", "100",
            "detailName", "goods", "redirectUrl", "http://127.0.0.1/back", "ip", "127.0.0.1"};
        // prepareOrder must echo the outOrderId and write exactly one P_ORDER row for it under
        // this busi system.
        JSONObject placed = post(rest, "/pay/rest/cashier/prepareOrder", order);
        assertThat(placed.getString("outOrderId")).as(placed.toJSONString()).isEqualTo(outOrderId);
        String count = "SELECT COUNT(*) FROM P_ORDER WHERE OUT_ORDER_ID = ? AND BUSI_ID = ?";
        assertThat(jdbc.queryForObject(count, Integer.class, outOrderId, id)).isEqualTo(1);

        JSONObject found = post(rest, "/pay/rest/cashier/query", query);
        assertThat(found.getString("resultCode")).as(found.toJSONString()).isEqualTo("PAYING");
        // Placing the same order again must not add a row. The count stays 1, so outOrderId is
        // unique per busi system.
        post(rest, "/pay/rest/cashier/prepareOrder", order);
        assertThat(jdbc.queryForObject(count, Integer.class, outOrderId, id)).as("a second order under the same outOrderId").isEqualTo(1);
    }

    @Test
    void testHealthErrorAndCallbackRoutesAnswer() {
        assertThat(JSONObject.parseObject(rest.postForObject("/pay/test", null, String.class)).getString("respCode")).isEqualTo("0000");
        JSONObject ins = new JSONObject();
        ins.put("paymentInsId", "19");
        // Institution 19 must list method "190" first in its first entry.
        assertThat(JSONObject.parseObject(rest.postForObject("/pay/qryPayMethodAndParas", ins, String.class)).getJSONArray("paymentInsList")
                .getJSONObject(0).getJSONArray("payMethodList").getJSONObject(0).getString("payMethod")).isEqualTo("190");
        ResponseEntity<String> es = rest.getForEntity("/demo/es", String.class);
        assertThat(es.getStatusCode()).isEqualTo(HttpStatus.OK);
        ResponseEntity<String> error = rest.postForEntity("/error/404", null, String.class);
        // A POST to /error/404 answers 302 Found and redirects to the portal's error404 page.
        // replaceAll strips one trailing slash, so a portal with a trailing "/" gives no double
        // slash.
        assertThat(error.getStatusCode()).isEqualTo(HttpStatus.FOUND);
        assertThat(error.getHeaders().getLocation()).hasToString(portal.replaceAll("/$", "") + "/index.html#/error404");
        // The callback receiver answers SUCCESS for any content.
        assertThat(post(rest, "/pay/rest/acceptPayCenterCallback", "content", "x").getString("resultCode")).isEqualTo("SUCCESS");
    }

    @Test
    void errorsAreSentToThePortalsErrorPages() {
        String page = portal.replaceAll("/$", "") + "/index.html#/error";
        // An unknown route is redirected to error404, without the request reaching any handler.
        assertThat(rest.getForEntity("/no/such/route", String.class).getHeaders().getLocation()).hasToString(page + "404");
        // An empty orderId makes the cashier desk query throw, and the failure is answered as a
        // redirect to error500.
        ResponseEntity<String> thrown = rest.postForEntity("/pay/rest/cashierDesk/queryCashierDesk", Map.of("orderId", ""), String.class);
        assertThat(thrown.getStatusCode()).isEqualTo(HttpStatus.FOUND);
        assertThat(thrown.getHeaders().getLocation()).hasToString(page + "500");
        // A non-numeric pageNo on this route is redirected to error403.
        assertThat(rest.postForEntity("/webjars/payweb/pay/rest/busiSystem/query/BusiSystemInfo?pageNo=x", null, String.class)
                .getHeaders().getLocation()).hasToString(page + "403");
    }
}
