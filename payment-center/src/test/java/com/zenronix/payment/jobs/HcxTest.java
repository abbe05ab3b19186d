/*
 * Creates a fresh business system and merchant straight in the database, then walks one order
 * through the HCX credit flow. The steps are: place the order, read the limit, pay with credit,
 * try to cancel too early, have the gateway report the note issued, cancel, and read the limit
 * again. Placing and paying are two dealOrder calls with the same outOrderId. The note's key,
 * stored in P_REL_ORDER_PARAM as pkCreditIssue, ties the order to the gateway's issued notice and
 * later shows the cancelled state. The limit is read through the quota route at each step, so each
 * change is seen as the application reports it.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import stubs.gateway.PaymentGatewayStandIn;

/**
 * HCX supply-chain finance. A business system places an order for the cashier naming the core company;
 * paying it with HCX (61) opens a credit note against the core company's limit, which /pay/rest/hcx/query/quota
 * shows; once the note is issued, /hcx/cancel withdraws it and the limit comes back. Every HCX call is signed
 * (token, nonce, time, body) and checked by the stand-in.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class HcxTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    /**
     * Started once for the class. The test uses it only for its base URL when sending the issued
     * notice.
     */
    private static PaymentGatewayStandIn gateway;

    @BeforeAll
    static void startGateway() throws Exception {
        gateway = GatewayStandInSupport.standIn();
    }

    /**
     * Inserts one business system, a merchant and their link, a cashier template for access way 1,
     * an HCX parameter set with pay method 61, and the accepting company's attributes. All rows
     * share one id, so each call has rows of its own. The id is the nanosecond clock modulo 10^12;
     * for example 1234567890123456 gives 567890123456, and the busiCode becomes "HCX" followed by
     * that id.
     */
    private long hcxMerchant() {
        long id = System.nanoTime() % 1000000000000L;
        jdbc.update("INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_ID, BUSI_CODE, BUSI_NAME, STATE, CREATE_TIME) VALUES (?, ?, 'jobsE hcx', '1', NOW())", id, "HCX" + id);
        jdbc.update("INSERT INTO P_INFO_MERCHANT (MERCHANT_ID, MERCHANT_NAME, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, 'jobsE hcx', '1', 1, NOW())", id);
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, MERCHANT_ID, REQ_WAY, CREATE_TIME) VALUES (?, ?, '1', NOW())", id, id);
        jdbc.update("INSERT INTO P_INFO_CASHIER_TEMPLATE (CASHIER_TEMPLATE, CASHIER_CODE, CASHIER_TEMPLATE_NAME, CASHIER_TEMPLATE_URL, REQ_WAY, FLAG, CREATE_TIME) "
                + "VALUES (?, ?, 'pc', 'http://127.0.0.1/cashier.html', '1', '1', NOW())", id, "C" + id);
        jdbc.update("INSERT INTO P_REL_BUSI_CASHIER (BUSI_ID, REQ_WAY, CASHIER_TEMPLATE, CREATE_TIME) VALUES (?, '1', ?, NOW())", id, id);
        jdbc.update("INSERT INTO P_INFO_PAY_PARA (PAY_PARA_ID, PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, 'hcx', 6, '1', NOW())", id);
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) VALUES (6, ?, 61, ?, '1', NOW())", id, id);
        // One multi-row insert with three placeholders for PAY_PARA_ID, which is why id is passed
        // three times.
        jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE) VALUES (?, 'corpNameAccept', 'Accept Co'), (?, 'corpIdTypeAccept', '1'), "
                + "(?, 'corpIdCodeAccept', '91ACCEPT')", id, id, id);
        return id;
    }

    /**
     * Both placing and paying go through dealOrder. A null payMethod places the order for the
     * cashier, and "61" pays it. totalFee is always 50000, and busiReqData is sent as a JSON
     * string inside the body rather than as a nested object.
     */
    private JSONObject order(long merchant, String outOrderId, String payMethod, JSONObject busiReqData) {
        JSONObject order = new JSONObject();
        order.put("busiCode", "HCX" + merchant);
        order.put("merchantId", String.valueOf(merchant));
        order.put("outOrderId", outOrderId);
        order.put("totalFee", "50000");
        order.put("payMethod", payMethod);
        order.put("reqWay", "1");
        order.put("notifyUrl", "http://127.0.0.1/notify");
        order.put("detailName", "steel");
        order.put("busiReqData", busiReqData.toJSONString());
        return JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/dealOrder", order, String.class));
    }

    /**
     * Reads the first corpLimitDetail entry of the quota answer and checks it is the core-company
     * limit with a yyyy-MM-dd HH:mm:ss expiry. It returns limitAvailable exactly as answered, so
     * callers compare it as a two-decimal string.
     */
    private String available(String orderId) {
        JSONObject quota = post(rest, "/pay/rest/hcx/query/quota", "orderId", orderId);
        assertThat(quota.getString("respCode")).as(quota.toJSONString()).isEqualTo("0000");
        JSONObject limit = quota.getJSONObject("data").getJSONArray("corpLimitDetail").getJSONObject(0);
        assertThat(limit.getString("limitType")).isEqualTo("核心企业额度");
        assertThat(limit.getString("expiryDate")).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d");
        return limit.getString("limitAvailable");
    }

    /**
     * Paying stores the note key under pkCreditIssue and a successful cancel overwrites it with
     * ISSUING_CANCELED, so this one lookup serves both checks.
     */
    private String pkCreditIssue(String orderId) {
        return jdbc.queryForObject("SELECT PARAM_VALUE FROM P_REL_ORDER_PARAM WHERE ORDER_ID = ? AND PARAM_KEY = 'pkCreditIssue'", String.class, orderId);
    }

    @Test
    void creditOpenedAgainstTheCoreLimitIsCancelledAndGivenBack() {
        long merchant = hcxMerchant();
        String outOrderId = "hcx" + System.nanoTime();
        JSONObject core = new JSONObject();
        core.put("corpNameCore", "Core Co");
        core.put("corpIdTypeCore", "1");
        // The core company's id code includes the merchant id, so each run names a core company of
        // its own, and the first quota read is the full 1000000.00.
        core.put("corpIdCodeCore", "91CORE" + merchant);
        JSONObject placed = order(merchant, outOrderId, null, core);
        assertThat(placed.getString("respCode")).as(placed.toJSONString()).isEqualTo("0000");
        String orderId = placed.getString("orderId");
        assertThat(available(orderId)).isEqualTo("1000000.00");

        JSONObject source = new JSONObject();
        source.put("corpNameSource", "Buyer Co");
        source.put("corpIdTypeSource", "1");
        source.put("corpIdCodeSource", "91BUYER");
        source.put("maturityDate", "2027-03-01");
        // The same outOrderId with pay method 61 and the buyer's details pays the order placed
        // above. The note key is then found under that order's id.
        JSONObject paid = order(merchant, outOrderId, "61", source);
        assertThat(paid.getString("respCode")).as(paid.toJSONString()).isEqualTo("0000");
        String pk = pkCreditIssue(orderId);
        assertThat(pk).isNotEmpty();
        // Paying 50000 takes 500.00 off the limit: 1000000.00 - 500.00 = 999500.00.
        assertThat(available(orderId)).isEqualTo("999500.00");
        JSONObject state = JSONObject.parseObject(rest.getForObject("/pay/rest/payPro/queryOrder?realQueryFlag=1&orderId=" + orderId, String.class));
        // The note is opened but not yet issued, so even a real query (realQueryFlag 1) still
        // reports PAYING.
        assertThat(state.getString("payStatus")).as(state.toJSONString()).isEqualTo("PAYING");

        JSONObject cancel = new JSONObject();
        cancel.put("outOrderId", outOrderId);
        cancel.put("cancelReason", "wrong buyer");
        cancel.put("operatorName", "Zhang");
        cancel.put("operatorIdType", "1");
        cancel.put("operatorIdCode", "110101199001010011");
        JSONObject notIssued = JSONObject.parseObject(rest.postForObject("/hcx/cancel", cancel, String.class));
        // Cancelling before the issued notice is refused with 8888.
        assertThat(notIssued.getString("respCode")).isEqualTo("8888");

        // the accepting company signs the note: HCX's ISSUED notice marks the pay transaction
        assertThat(rest.getForObject(gateway.getBaseUrl() + "/standin/hcx/issued?pkCreditIssue=" + pk, String.class)).startsWith("200");
        // After the issued notice, the very same cancel request succeeds. The note key turns to
        // ISSUING_CANCELED and the limit is back at 1000000.00.
        JSONObject cancelled = JSONObject.parseObject(rest.postForObject("/hcx/cancel", cancel, String.class));
        assertThat(cancelled.getString("respCode")).as(cancelled.toJSONString()).isEqualTo("0000");
        assertThat(pkCreditIssue(orderId)).isEqualTo("ISSUING_CANCELED");
        assertThat(available(orderId)).isEqualTo("1000000.00");
    }
}
