package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.env.Environment;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import stubs.gateway.PaymentGatewayStandIn;

/**
 * A business system places a Bank of China order directly (/pay/rest/payPro/dealOrder, pay method 180:
 * a signed form for the bank), then has the bank pay it for real (/chinaBankRealPay, 181): the bank's signed
 * answer is verified and the order and its pay transaction become paid (A10); a second real pay is refused. Or the
 * buyer pays the order at the bank (the form), whose notice marks it paid, and a console refund pays the buyer back. The operator has put the bank's certificate
 * and the merchant key store, fetched from the bank, into the file store (README).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BankOfChinaTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Autowired
    private Environment env;

    private static PaymentGatewayStandIn gateway;

    @BeforeAll
    static void startGateway() throws Exception {
        gateway = GatewayStandInSupport.standIn();
    }

    /** a business system and a merchant whose Bank of China account serves pay methods 180 and 181; returns {busiCode, merchantId} */
    static String[] chinaBankMerchant(JdbcTemplate jdbc, Environment env) throws Exception {
        long id = System.nanoTime() % 1000000000000L;
        jdbc.update("INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_ID, BUSI_CODE, BUSI_NAME, STATE, CREATE_TIME) VALUES (?, ?, 'jobsE', '1', NOW())", id, "BOC" + id);
        jdbc.update("INSERT INTO P_INFO_MERCHANT (MERCHANT_ID, MERCHANT_NAME, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, 'jobsE BoC', '1', 1, NOW())", id);
        jdbc.update("INSERT INTO P_INFO_PAY_PARA (PAY_PARA_ID, PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, 'boc', 18, '1', NOW())", id);
        jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE) VALUES (?, 'chinaBankAccountNo', '4563'), (?, 'chinaBankAccountName', 'jobsE')", id, id);
        for (long payMethod : new long[]{180, 181}) {
            jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) VALUES (18, ?, ?, ?, '1', NOW())",
                    id, payMethod, id);
        }
        // the operator's step of the README: the merchant's key store (password china.bank.mer.pwd) and the bank's
        // certificate, fetched from the bank, into the file store where the settings name them
        for (String[] file : new String[][]{{"china.bank.mer.pfx", "/standin/chinabank/mer.pfx?password=" + env.getProperty("china.bank.mer.pwd")},
            {"china.bank.ca.cert", "/standin/chinabank/ca.cer"}}) {
            Path target = Paths.get(env.getProperty("plugin.file.localDir"), env.getProperty(file[0]));
            Files.createDirectories(target.getParent());
            Files.write(target, new RestTemplate().getForObject(gateway.getBaseUrl() + file[1], byte[].class));
        }
        return new String[]{"BOC" + id, String.valueOf(id)};
    }

    /** a direct order (180) of 123.00 yuan; returns dealOrder's answer */
    private JSONObject placeOrder(String[] merchant, String outOrderId) {
        JSONObject order = new JSONObject();
        order.put("busiCode", merchant[0]);
        order.put("merchantId", merchant[1]);
        order.put("outOrderId", outOrderId);
        order.put("totalFee", "12300");
        order.put("payMethod", "180");
        order.put("detailName", "goods");
        JSONObject placed = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/dealOrder", order, String.class));
        assertThat(placed.getString("rspCode")).as(placed.toJSONString()).isEqualTo("0000");
        assertThat(placed.getJSONObject("busiRspData").getString("htmlBody"))
                .contains("action=\"" + gateway.getBaseUrl() + "/chinabank/pay\"", "name=\"signature\"");
        return placed;
    }

    @Test
    void directOrderThenRealPayMarksTheOrderPaid() throws Exception {
        String[] merchant = chinaBankMerchant(jdbc, env);
        String outOrderId = "boc" + System.nanoTime();
        String orderId = placeOrder(merchant, outOrderId).getString("orderId");

        JSONObject realPay = new JSONObject();
        realPay.put("busiCode", merchant[0]);
        realPay.put("merchantId", merchant[1]);
        realPay.put("outOrderId", outOrderId);
        realPay.put("totalFee", "12300");
        realPay.put("payMethod", "181");
        JSONObject paid = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/chinaBankRealPay", realPay, String.class));
        assertThat(paid.getString("respCode")).as(paid.toJSONString()).isEqualTo("0000");
        assertThat(paid.getString("payResultCode")).isEqualTo("success");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId)).isEqualTo("A10");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", String.class, orderId)).isEqualTo("A10");
        assertThat(jdbc.queryForObject("SELECT PAY_NOTIFY_TRANS_ID FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", String.class, orderId))
                .isEqualTo(paid.getString("tranSeq")).isNotEmpty();

        JSONObject again = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/chinaBankRealPay", realPay, String.class));
        assertThat(again.getString("respCode")).isNotEqualTo("0000");
        assertThat(again.getString("respDesc")).contains("已经实付成功");
    }

    /** the buyer's browser posts the order's form to the bank and pays; the bank's signed notice marks the order paid; then a refund */
    @Test
    void directOrderPaidAtTheBankIsMarkedPaidByItsNotice() throws Exception {
        JSONObject placed = placeOrder(chinaBankMerchant(jdbc, env), "boc" + System.nanoTime());
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        Matcher input = Pattern.compile("name=\"(\\w+)\" value=\"([^\"]*)\"").matcher(placed.getJSONObject("busiRspData").getString("htmlBody"));
        while (input.find()) {
            form.add(input.group(1), input.group(2));
        }

        String page = new RestTemplate().postForObject(gateway.getBaseUrl() + "/chinabank/pay", form, String.class);

        assertThat(page).contains("\"success\":\"success\"");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", String.class, placed.getString("orderId"))).isEqualTo("A10");
        assertThat(jdbc.queryForObject("SELECT PAY_NOTIFY_TRANS_ID FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", String.class, placed.getString("orderId"))).isNotEmpty();
        // a console refund: the bank pays the order's payer back (a real pay of what is left)
        assertThat(TradeConsoleOrders.post(rest, "/pay/web/payPro/refundBtn", "orderId", placed.getString("orderId")).getString("resultCode")).isEqualTo("SUCCESS");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_REFUND_TRANS WHERE PAY_ORDER_ID = ?", String.class, placed.getString("payOrderId"))).isEqualTo("B10");
    }
}
