/*
 * Calls business services of the pay center, through the job routes or straight from the Spring
 * context, and checks what they write to the database or answer. Orders and merchants come from
 * TradeConsoleOrders; extra pay flows, pay parameters and method links are inserted with
 * JdbcTemplate or the mapper. Amounts are in hao, 100 hao to the fen, while some requests name fen
 * or yuan; each test pins which unit lands where.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.zenronix.payment.GatewayStandInSupport;
import com.zenronix.payment.pay.busi.CallBackNoticeService;
import com.zenronix.payment.pay.busi.bo.CallBackNoticeReqBo;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;

import com.alibaba.fastjson.JSONObject;

import java.security.KeyPairGenerator;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/** Rules of the business services (pay/busi/impl) that the job routes reach: the split of a partial refund, the Alipay web-pay and barcode-pay amounts, the pay notice of an unknown order. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiRulesTest {

    /**
     * Common prefix of the service routes; each test appends the service name and method.
     */
    private static final String API = "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.";

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void aPartialRefundBeyondTheMethod71RestGoesToTheOtherPayFlow() {
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        // The order is for 20000 with status A10.
        long orderId = shop.order(20000L, "A10", new Date());
        // A second pay flow, on method 71, for 10000 with nothing refunded yet; its JBQ prefix
        // sets it apart from the order's JBP flow.
        PorderPayTransPo t71 = new PorderPayTransPo();
        t71.setPayOrderId("JBQ" + orderId);
        t71.setOrderId(orderId);
        t71.setBusiId(shop.busiId);
        t71.setMerchantId(shop.merchantId);
        t71.setPayMethod(71L);
        t71.setPayFee(10000L);
        t71.setRefundFee(0L);
        t71.setOrderStatus("A10");
        t71.setCreateTime(new Date());
        ctx.getBean(PorderPayTransMapper.class).insert(t71);
        // Raises the order total and real fee to 30000, the 20000 of the order plus the 10000 of
        // the method-71 flow.
        jdbc.update("UPDATE P_ORDER SET TOTAL_FEE = 30000, REAL_FEE = 30000 WHERE ORDER_ID = ?", orderId);

        JSONObject req = new JSONObject();
        req.put("busiId", String.valueOf(shop.busiId));
        req.put("busiCode", shop.busiCode);
        req.put("outOrderId", "slipF-refund-" + orderId);
        req.put("outRefundId", "jobsB-out-" + orderId);
        // 150 fen is 15000 hao, more than the 10000 on the method-71 flow, so the refund must be
        // split between the two flows.
        req.put("refundFee", "150");
        req.put("refundFlag", "2");
        req.put("orderType", "01");
        rest.postForObject(API + "comb.RefundCombService/dealRefund", req, String.class);

        // 100 fen are left on the method-71 flow, the other 50 fen are refunded against the cash flow
        List<Map<String, Object>> rows = jdbc.queryForList("SELECT t.PAY_ORDER_ID, t.PAY_METHOD, t.PAY_FEE FROM P_ORDER_REFUND_TRANS t"
                + " JOIN P_ORDER o ON o.ORDER_ID = t.ORDER_ID WHERE o.OUT_ORDER_ID = ? ORDER BY t.PAY_METHOD DESC", "slipF-refund-" + orderId);
        assertThat(rows).hasSize(2);
        assertThat(rows.get(0)).containsEntry("PAY_ORDER_ID", "JBQ" + orderId);
        // 10000 hao (100 fen) are refunded on the method-71 flow, and 15000 − 10000 = 5000 hao on
        // the other flow.
        assertThat(((Number) rows.get(0).get("PAY_FEE")).longValue()).isEqualTo(10000L);
        assertThat(rows.get(1)).containsEntry("PAY_ORDER_ID", "JBP" + orderId);
        assertThat(((Number) rows.get(1).get("PAY_METHOD")).longValue()).isEqualTo(30L);
        assertThat(((Number) rows.get(1).get("PAY_FEE")).longValue()).isEqualTo(5000L);
    }

    @Test
    void alipayWebPayChargesTheOrderTotalInItsOwnUnit() throws Exception {
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        long orderId = shop.order(12300L, "A00", new Date());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // A pay parameter set under institution 2; its id links the attributes and the pay method
        // below.
        long para = PayApiFixture.insert(jdbc, "INSERT INTO P_INFO_PAY_PARA (PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES ('slipF', 2, '1', NOW())");
        // The public key is the GatewayStandInSupport Alipay key; the private key is a fresh RSA
        // key, Base64 of its encoded form.
        Map.of("appid", "slipF" + orderId, "publicKey", GatewayStandInSupport.standIn().getAlipayPublicKey(),
                "privateKey", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded()))
                .forEach((code, value) -> jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE) VALUES (?, ?, ?)", para, code, value));
        // Enables method 24 for the merchant with that parameter set.
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) VALUES (2, ?, 24, ?, '1', NOW())",
                shop.merchantId, para);

        // realFee "123" is in fen.
        JSONObject pay = TradeConsoleOrders.post(rest, "/pay/rest/pay/uniPay", "orderId", orderId, "realFee", "123", "payMethod", "24");
        assertThat(pay.getString("rspCode")).as(pay.toJSONString()).isEqualTo("0000");
        // 1.23 yuan = 123 fen = 12300 hao, in the pay flow and in the page sent to Alipay
        assertThat(jdbc.queryForObject("SELECT PAY_FEE FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ? AND PAY_METHOD <> 30", Long.class, orderId)).isEqualTo(12300L);
        // The page sent to Alipay must show the amount in yuan, 1.23, not 123.00.
        assertThat(pay.getString("body")).contains("1.23").doesNotContain("123.00");
    }

    @Test
    void aPayNoticeOfAnUnknownOrderIsAnsweredFailure() {
        CallBackNoticeReqBo notice = new CallBackNoticeReqBo();
        notice.setOrderId(TradeConsoleOrders.uniqueId());
        // An order id that matches no order gets 8888 from dealPayPutMq.
        assertThat(ctx.getBean(CallBackNoticeService.class).dealPayPutMq(notice).getRspCode()).isEqualTo("8888");
    }

    @Test
    void alipayBarcodePayChargesTheOrderTotalNotTheCallersAmount() throws Exception {
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        long orderId = shop.order(10000L, "A00", new Date());
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        JSONObject req = new JSONObject();
        req.put("orderId", String.valueOf(orderId));
        req.put("merchantId", String.valueOf(shop.merchantId));
        // totalFee 1 is deliberately lower than the order's 10000 hao.
        req.put("totalFee", 1);
        req.put("authCode", "280000000000000000");
        // The parameters go in paramMap of the request itself, with a fresh private key and the
        // GatewayStandInSupport Alipay public key.
        req.put("paramMap", Map.of("appid", "slipS" + orderId, "publicKey", GatewayStandInSupport.standIn().getAlipayPublicKey(),
                "privateKey", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded())));
        JSONObject rsp = JSONObject.parseObject(rest.postForObject(API + "busi.AliScanPayBusiService/dealAliScanPay", req, String.class));
        // The payment must succeed; the response is printed if it does not.
        assertThat(rsp.getString("payStatus")).as(rsp.toJSONString()).isEqualTo("SUCCESS");
        // the order costs 100 fen (10000 hao): that is charged, not the 1 fen the caller named
        assertThat(ctx.getBean(JdbcTemplate.class).queryForObject("SELECT REAL_FEE FROM P_ORDER WHERE ORDER_ID = ?", Long.class, orderId)).isEqualTo(10000L);
    }
}
