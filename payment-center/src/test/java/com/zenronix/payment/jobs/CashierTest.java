/*
 * Tests the cashier desk query and the one-code QR scan for a PayNoticeFixture merchant set up for
 * pay method 14. The desk test writes the template rows with JdbcTemplate and expects the desk to
 * offer only the methods both the template and the merchant have. The QR tests send GET scans with
 * different User-Agent headers and read the outcome from redirect Location headers and
 * pollingScanState. The last one follows the redirects through the login and back, then has the
 * GatewayStandInSupport server pay the order and checks the order row and pollingPayState.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;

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
import org.springframework.http.HttpMethod;
import org.springframework.http.ResponseEntity;
import org.springframework.jdbc.core.JdbcTemplate;

/** The cashier page's data for an order, and the one-code QR pay of a WeChat user. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
@TestInstance(TestInstance.Lifecycle.PER_CLASS)
class CashierTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    private PayNoticeFixture shop;

    @BeforeAll
    void setUp() throws Exception {
        // Called before the fixture is built; the pay test calls it again to get the server's base
        // URL.
        GatewayStandInSupport.standIn();
        // a merchant that takes WeChat official-account pay (14), with the merchant key of the README's stand-in start
        shop = new PayNoticeFixture(jdbc, 14, 1, Map.of("appid", "wxJsapiJobsD", "mchid", "mchJsapiJobsD", "signkey", "MERCHANT_KEY"));
    }

    @AfterAll
    void tearDown() {
        shop.close();
    }

    @Test
    void cashierDeskOffersThePayMethodsBothTheTemplateAndTheMerchantHave() {
        // CASHIER_CODE and the name are both busiCode, so the next query can find the generated id
        // by that code; MAX takes the newest row if several share it.
        jdbc.update("INSERT INTO P_INFO_CASHIER_TEMPLATE (CASHIER_CODE, CASHIER_TEMPLATE_NAME, REQ_WAY, FLAG, CREATE_TIME) VALUES (?,?,'1','1',NOW())",
                shop.busiCode, shop.busiCode);
        long template = jdbc.queryForObject("SELECT MAX(CASHIER_TEMPLATE) FROM P_INFO_CASHIER_TEMPLATE WHERE CASHIER_CODE = ?", Long.class, shop.busiCode);
        jdbc.update("INSERT INTO P_REL_BUSI_CASHIER (BUSI_ID, REQ_WAY, CASHIER_TEMPLATE, CREATE_TIME) VALUES (?,'1',?,NOW())", shop.busiId, template);
        // The template offers 14 and 21 but the merchant is set up only for 14, so the desk must
        // list 14 alone.
        jdbc.update("INSERT INTO P_REL_CASHIER_PAY_METHOD (CASHIER_TEMPLATE, PAY_METHOD, CREATE_TIME) VALUES (?,14,NOW()),(?,21,NOW())", template, template);
        String payOrderId = PayNoticeFixture.newId("jDcd");
        long orderId = shop.order(payOrderId);
        // REQ_WAY is set to 1 to match the way the template was linked under in
        // P_REL_BUSI_CASHIER.
        jdbc.update("UPDATE P_ORDER SET REQ_WAY = '1' WHERE ORDER_ID = ?", orderId);

        JSONObject desk = post("/pay/rest/cashierDesk/queryCashierDesk?orderId=" + orderId);

        assertThat(desk.getString("rspCode")).as(desk.getString("rspName")).isEqualTo("0000");
        assertThat(desk.getJSONArray("payMethod")).extracting(m -> ((JSONObject) m).getString("payMethod")).containsExactly("14");
        assertThat(desk.getString("realFee")).isEqualTo("100");
        assertThat(desk.getLong("payTimeLeft")).isPositive();
        assertThat(desk.getString("notifyUrl")).isEqualTo(shop.notifyUrl());

        // once paid, the cashier is not offered again
        jdbc.update("UPDATE P_ORDER SET ORDER_STATUS = 'A10' WHERE ORDER_ID = ?", orderId);
        assertThat(post("/pay/rest/cashierDesk/queryCashierDesk?orderId=" + orderId).getString("rspCode"))
                .isEqualTo("8888");
    }

    @Test
    void oneCodeQrSendsAWechatUserToWechatLoginAndShowsTheScan() {
        long orderId = shop.order(PayNoticeFixture.newId("jDqr"));
        // Before any scan the state is 01; after a WeChat scan it turns to 00, with payMethodName
        // set.
        assertThat(scanState(orderId).getString("scanState")).isEqualTo("01");

        // The MicroMessenger token in the User-Agent marks the WeChat in-app browser; the answer
        // is a redirect to the OAuth authorize URL carrying the merchant's appid and the orderId.
        ResponseEntity<String> wechat = scan(orderId, "Mozilla/5.0 (iPhone) MicroMessenger/8.0.40");

        assertThat(wechat.getStatusCode().is3xxRedirection()).isTrue();
        assertThat(wechat.getHeaders().getLocation().toString()).contains("/connect/oauth2/authorize?").contains("appid=wxJsapiJobsD")
                .contains("orderId=" + orderId);
        JSONObject state = scanState(orderId);
        assertThat(state.getString("scanState")).isEqualTo("00");
        assertThat(state.getString("payMethodName")).isEqualTo("微信");
        // a second user scanning the same code is turned away
        assertThat(scan(orderId, "Mozilla/5.0 (iPhone) MicroMessenger/8.0.40").getHeaders().getLocation().toString())
                .doesNotContain("/connect/oauth2/authorize").contains("respInfo=");
    }

    @Test
    void oneCodeQrWechatUserLogsInAtWechatPaysAndTheOrderIsPaid() throws Exception {
        String outOrderId = "out" + PayNoticeFixture.newId("jDwx");
        long orderId = shop.businessOrder(outOrderId);
        // as the business system's order request leaves it: no pay row, the user's address, and the order found by its out order id
        jdbc.update("UPDATE P_ORDER SET CREATE_IP_ADDRESS = '127.0.0.1' WHERE ORDER_ID = ?", orderId);
        jdbc.update("INSERT INTO P_ORDER_QUERY (BUSI_ID, OUT_ORDER_ID, ORDER_ID, CREATE_TIME) VALUES (?,?,?,NOW())", shop.busiId, outOrderId, orderId);
        URI login = scan(orderId, "Mozilla/5.0 (iPhone) MicroMessenger/8.0.40").getHeaders().getLocation();
        // WeChat's login sends the user back to the payment center with a code, which it exchanges for the openid
        URI back = rest.exchange(login, HttpMethod.GET, null, String.class).getHeaders().getLocation();
        String page = rest.exchange(back, HttpMethod.GET, null, String.class).getHeaders().getLocation().toString();
        // Takes everything after "respInfo=" (9 characters) to the end of the URL, so respInfo
        // must be the last parameter.
        JSONObject respInfo = JSONObject.parseObject(URLDecoder.decode(page.substring(page.indexOf("respInfo=") + 9), StandardCharsets.UTF_8));
        assertThat(respInfo.getString("rspCode")).as(respInfo.toJSONString()).isEqualTo("0000");

        // The gateway server pays payOrderId under merchant mchJsapiJobsD and answers with text
        // starting SUCCESS; after that the order row must read A10.
        assertThat(rest.getForObject(URI.create(GatewayStandInSupport.standIn().getBaseUrl() + "/standin/wx/pay?mch_id=mchJsapiJobsD&out_trade_no="
                + respInfo.getString("payOrderId")), String.class)).startsWith("SUCCESS");
        assertThat(shop.orderRow(orderId).get("ORDER_STATUS")).isEqualTo("A10");
        assertThat(post("/pay/rest/pay/pollingPayState?orderId=" + orderId).getString("payStatus")).isEqualTo("SUCCESS");
    }

    @Test
    void oneCodeQrRefusesOtherBrowsers() {
        long orderId = shop.order(PayNoticeFixture.newId("jDqr"));

        ResponseEntity<String> other = scan(orderId, "Mozilla/5.0 (Windows NT 10.0) Chrome/120.0");

        // A browser without the WeChat token is redirected to the result page with 214022 in
        // respInfo, and the scan state stays 01.
        assertThat(other.getHeaders().getLocation().toString()).contains("respInfo=").contains("214022");
        assertThat(scanState(orderId).getString("scanState")).isEqualTo("01");
    }

    private ResponseEntity<String> scan(long orderId, String userAgent) {
        HttpHeaders headers = new HttpHeaders();
        headers.set(HttpHeaders.USER_AGENT, userAgent);
        // The amount in the path is always 100; callers vary only the User-Agent.
        return rest.exchange("/pay/rest/qrCode/uniQrCodePay/" + orderId + "/100", HttpMethod.GET, new HttpEntity<>(headers), String.class);
    }

    private JSONObject post(String path) {
        // POST without a body; every caller puts its arguments in the query string.
        return JSONObject.parseObject(rest.postForObject(path, null, String.class));
    }

    private JSONObject scanState(long orderId) {
        return post("/pay/rest/pay/pollingScanState?orderId=" + orderId);
    }
}
