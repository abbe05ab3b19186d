package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;

import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * Test set-up for the reconciliation of one payment institution: a business system and merchant (TradeConsoleOrders)
 * that also pays through the institution's pay method with the given merchant parameters, orders paid that way, the
 * check config of the institution's merchant number, and a run of /pay/rest/bill/newBill for today.
 */
final class BillRunChannel {

    static final String TODAY = new SimpleDateFormat("yyyyMMdd").format(new Date());

    final TradeConsoleOrders shop;
    final String mchId;
    private final TestRestTemplate rest;
    private final JdbcTemplate jdbc;
    private final long payMethod;

    /** attrs: code, value, ...; the institution's merchant number is the value of mchAttr */
    BillRunChannel(ApplicationContext ctx, TestRestTemplate rest, long paymentInsId, long payMethod, String mchId, String... attrs) {
        this.rest = rest;
        this.jdbc = ctx.getBean(JdbcTemplate.class);
        this.shop = new TradeConsoleOrders(ctx);
        this.mchId = mchId;
        this.payMethod = payMethod;
        long para = TradeConsoleOrders.uniqueId();
        jdbc.update("INSERT INTO P_INFO_PAY_PARA (PAY_PARA_ID, PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, 'jobsF', ?, '1', NOW())", para, paymentInsId);
        for (int i = 0; i < attrs.length; i += 2) {
            jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (ATTR_ID, PAY_PARA_ID, ATTR_CODE, ATTR_VALUE, CREATE_TIME) VALUES (?, ?, ?, ?, NOW())",
                    TradeConsoleOrders.uniqueId(), para, attrs[i], attrs[i + 1]);
        }
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (ID, PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME, PAYMENT_INS_MERCHANT_ID)"
                + " VALUES (?, ?, ?, ?, ?, '1', NOW(), ?)", para, paymentInsId, shop.merchantId, payMethod, para, mchId);
        assertThat(post(rest, "/pay/rest/billCheckConfig/createCheckConfig", "payCenterMerchant", shop.merchantId, "paymentInsId", paymentInsId,
                "paymentMchId", mchId, "nextDate", TODAY).getString("respCode")).isEqualTo("0000");
    }

    /** the Alipay institution (2, pay method 20) with the stand-in's public key; the app id is its merchant number */
    static BillRunChannel alipay(ApplicationContext ctx, TestRestTemplate rest, String appId) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        return new BillRunChannel(ctx, rest, 2, 20, appId, "appid", appId, "publicKey", GatewayStandInSupport.standIn().getAlipayPublicKey(),
                "privateKey", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
    }

    /** the customer pays the order (12.34, pay order id "PAYC" + orderId) at Alipay by barcode, so it is in Alipay's bill of the day */
    void payAtAlipay(long orderId) throws Exception {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("method", "alipay.trade.pay");
        form.add("app_id", mchId);
        form.add("biz_content", new JSONObject(Map.of("out_trade_no", "PAYC" + orderId, "total_amount", "12.34", "subject", "goods",
                "auth_code", "28" + String.format("%016d", System.nanoTime() % 10_000_000_000_000_000L), "scene", "bar_code")).toJSONString());
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        new RestTemplate().postForObject(GatewayStandInSupport.standIn().getBaseUrl() + "/gateway.do", new HttpEntity<>(form, headers), String.class);
    }

    /** an order of 12.34 paid today through the institution's pay method; its pay order id is "PAYC" (project_name) + the order id */
    long paidOrder() {
        long orderId = shop.order(123400L, "A10", new Date());
        jdbc.update("UPDATE P_ORDER_PAY_TRANS SET PAY_METHOD = ?, PAY_ORDER_ID = ? WHERE ORDER_ID = ?", payMethod, "PAYC" + orderId, orderId);
        return orderId;
    }

    /** runs the reconciliation for today and answers the order ids of the differences found for this business system */
    List<String> runAndListDifferences() {
        assertThat(runToday(rest, "/pay/rest/bill/newBill").getString("respCode")).isEqualTo("0000");
        JSONArray diffs = post(rest, "/pay/rest/accountBalanceM/query/billCompare/difference", "busiId", shop.busiId,
                "billDateBegin", TODAY, "billDateEnd", TODAY).getJSONObject("data").getJSONArray("rows");
        return diffs.stream().map(d -> ((JSONObject) d).getString("orderId")).collect(Collectors.toList());
    }

    JSONObject config() {
        return post(rest, "/pay/rest/billCheckConfig/queryCheckConfig", "paymentMchId", mchId).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
    }

    void removeConfig() {
        post(rest, "/pay/rest/billCheckConfig/removeCheckConfig", "configId", config().getString("configId"));
    }

    /** posts the run route with the bill day set to today, then sets it back to T-1 ("ok") */
    static JSONObject runToday(TestRestTemplate rest, String path, Object... nameValues) {
        String billDayId = post(rest, "/pay/rest/billComparaPara/getBillComparaParaByAttrCode", "attrCode", "pay_bill_day").getJSONObject("data").getString("attrId");
        try {
            setBillDay(rest, billDayId, TODAY);
            return post(rest, path, nameValues);
        } finally {
            setBillDay(rest, billDayId, "ok");
        }
    }

    private static void setBillDay(TestRestTemplate rest, String attrId, String value) {
        assertThat(post(rest, "/pay/rest/billComparaPara/updateBillComparaPara", "attrId", attrId, "attrCode", "pay_bill_day",
                "attrName", "对账日期(yyyyMMdd, ok 为 T-1)", "attrValue", value, "remark", "jobsF", "operId", "jobsF").getString("respCode")).isEqualTo("0000");
    }
}
