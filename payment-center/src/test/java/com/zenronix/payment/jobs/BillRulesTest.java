package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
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
 * Job 17, balance step: an order still paying locally that the institution's bill shows as paid is a type-3
 * difference; the run marks the order paid and the difference treated (deal flag 1).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillRulesTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void orderPaidOnlyAtTheInstitutionIsBalancedAndItsDifferenceTreated() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        String appId = "slipE-ali" + System.nanoTime();
        BillRunChannel ali = new BillRunChannel(ctx, rest, 2, 20, appId, "appid", appId, "publicKey", GatewayStandInSupport.standIn().getAlipayPublicKey(),
                "privateKey", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()));
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        long paying = ali.shop.order(123400L, "A00", new Date());
        String payOrderId = "PAYC" + paying;
        jdbc.update("UPDATE P_ORDER_PAY_TRANS SET PAY_METHOD = 20, PAY_ORDER_ID = ? WHERE ORDER_ID = ?", payOrderId, paying);
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        form.add("method", "alipay.trade.pay");
        form.add("app_id", appId);
        form.add("biz_content", new JSONObject(Map.of("out_trade_no", payOrderId, "total_amount", "12.34", "subject", "goods",
                "auth_code", "28" + String.format("%016d", System.nanoTime() % 10_000_000_000_000_000L), "scene", "bar_code")).toJSONString());
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        new RestTemplate().postForObject(GatewayStandInSupport.standIn().getBaseUrl() + "/gateway.do", new HttpEntity<>(form, headers), String.class);

        assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/newBill").getString("respCode")).isEqualTo("0000");

        assertThat(ali.config().getString("lastResult")).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ?", String.class, payOrderId)).isEqualTo("A10");
        assertThat(jdbc.queryForList("SELECT DIFF_TYPE, DEAL_FLAG FROM P_BILL_COMPARE_DIFF WHERE PAY_ORDER_ID = ?", payOrderId))
                .extracting(r -> r.get("DIFF_TYPE") + "/" + r.get("DEAL_FLAG")).containsExactly("3/1");
        ali.removeConfig();
    }
}
