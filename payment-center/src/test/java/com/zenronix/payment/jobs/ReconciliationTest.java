package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;
import com.zenronix.payment.pay.dao.PorderPayTransMapper;
import com.zenronix.payment.pay.dao.po.PorderPayTransPo;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.client.RestTemplate;

/**
 * A reconciliation run (/pay/rest/bill/newBill) downloads today's WeChat bill from the stand-in for each check
 * config in force, compares it with the pay center's transactions and records the run and the differences, which the
 * console reads back (/pay/rest/accountBalanceM/*, /pay/rest/billCompareDiff/*).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ReconciliationTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void recordsTheRunAndTheOrdersTheChannelDoesNotKnow() throws Exception {
        // Both dates use the yyyyMMdd form of the configs; tomorrow is now plus 24 hours.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String tomorrow = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 24L * 3600 * 1000));
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        // The WeChat merchant id is built from the console merchant's id, so each run has its own.
        String mch = "jobsB" + shop.merchantId;
        String key = "MERCHANT_KEY";
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        // One id serves as the parameter set's id and also as the relation row's ID.
        long para = TradeConsoleOrders.uniqueId();
        jdbc.update("INSERT INTO P_INFO_PAY_PARA (PAY_PARA_ID, PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, 'wx', 1, '1', NOW())", para);
        // appid, mchid and signkey must match what wxOrder signs with.
        for (String[] attr : new String[][] {{"appid", "wx" + mch}, {"mchid", mch}, {"signkey", key}}) {
            jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (ATTR_ID, PAY_PARA_ID, ATTR_CODE, ATTR_VALUE, CREATE_TIME) VALUES (?, ?, ?, ?, NOW())",
                    TradeConsoleOrders.uniqueId(), para, attr[0], attr[1]);
        }
        // Pay method 10 under institution 1, with PAYMENT_INS_MERCHANT_ID set to the WeChat
        // merchant id that the good check config names.
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (ID, PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME, PAYMENT_INS_MERCHANT_ID)"
                + " VALUES (?, 1, ?, 10, ?, '1', NOW(), ?)", para, shop.merchantId, para, mch);

        // paid at the till (WeChat micropay) and written by the pay center; the second one never reached WeChat
        long paid = wxOrder(shop, "PAYCJB" + shop.merchantId + "A", mch, key, true);
        long unknown = wxOrder(shop, "PAYCJB" + shop.merchantId + "B", mch, key, false);
        // A second merchant with no WeChat parameters, used only for the failing config.
        TradeConsoleOrders noWx = new TradeConsoleOrders(ctx);
        // A nextDate of today makes both configs due in today's run.
        String good = post(rest, "/pay/rest/billCheckConfig/createCheckConfig", "payCenterMerchant", shop.merchantId, "paymentInsId", 1,
                "paymentMchId", mch, "nextDate", today).getString("configId");
        String bad = post(rest, "/pay/rest/billCheckConfig/createCheckConfig", "payCenterMerchant", noWx.merchantId, "paymentInsId", 1,
                "paymentMchId", "jobsB-none" + noWx.merchantId, "nextDate", today).getString("configId");

        // The job answers 0000 although one config fails; the failure shows only in that config.
        assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/newBill").getString("respCode")).isEqualTo("0000");

        JSONObject ok = config(mch);
        assertThat(ok.getString("lastResult")).isEqualTo("1");
        assertThat(ok.getString("nextDate")).isEqualTo(tomorrow);
        // The unknown merchant id meets a signature error, so lastResult is 0 and the date stays
        // today, which keeps the config due.
        JSONObject failed = config("jobsB-none" + noWx.merchantId);
        assertThat(failed.getString("lastResult")).isEqualTo("0");
        assertThat(failed.getString("nextDate")).isEqualTo(today);
        assertThat(failed.getString("lastResultDesc")).contains("签名错误");

        JSONArray diffs = post(rest, "/pay/rest/accountBalanceM/query/billCompare/difference", "busiId", shop.busiId,
                "billDateBegin", today, "billDateEnd", today).getJSONObject("data").getJSONArray("rows");
        assertThat(diffs).extracting(d -> ((JSONObject) d).getString("orderId")).containsExactly(String.valueOf(unknown));
        assertThat(diffs.getJSONObject(0).getString("diffType")).isEqualTo("支付机构无此订单");
        // The console's difference query shows the same single row, together with the WeChat
        // merchant id it came from.
        JSONArray console = post(rest, "/pay/rest/billCompareDiff/queryCompareDiff", "busiId", shop.busiId).getJSONObject("data").getJSONArray("rows");
        assertThat(console).extracting(d -> ((JSONObject) d).getString("orderId")).containsExactly(String.valueOf(unknown));
        assertThat(console.getJSONObject(0).getString("paymentMchId")).isEqualTo(mch);
        // Checks that the two calls wrote two separate orders.
        assertThat(paid).isNotEqualTo(unknown);

        // Removing both configs takes them out of later runs of the job.
        post(rest, "/pay/rest/billCheckConfig/removeCheckConfig", "configId", good);
        post(rest, "/pay/rest/billCheckConfig/removeCheckConfig", "configId", bad);
    }

    @Test
    void differenceQueriesNeedTheBusinessSystem() {
        // Without busiId, both the difference query and the result query answer with the expected
        // error text.
        assertThat(post(rest, "/pay/rest/accountBalanceM/query/billCompare/difference").getString("respDesc")).contains("业务系统ID为空");
        assertThat(post(rest, "/pay/rest/accountBalanceM/query/billCompare/result").getString("respDesc")).contains("业务系统ID为空");
    }

    /**
     * The first config row for this WeChat merchant id.
     */
    private JSONObject config(String mch) {
        return post(rest, "/pay/rest/billCheckConfig/queryCheckConfig", "paymentMchId", mch).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
    }

    /** a WeChat barcode order of 12.34 written as the pay flow writes it; when paid, the customer pays it at WeChat first */
    private long wxOrder(TradeConsoleOrders shop, String payOrderId, String mch, String key, boolean paid) throws Exception {
        // Stays null for an unpaid order, so that pay row has no channel transaction id.
        String transactionId = null;
        if (paid) {
            // The TreeMap sorts the keys, which the MD5 signature needs: key=value pairs in key
            // order joined by &, then key=signkey, hashed and written as upper-case hex.
            Map<String, String> req = new TreeMap<>();
            req.put("appid", "wx" + mch);
            req.put("mch_id", mch);
            req.put("nonce_str", "n" + System.nanoTime());
            req.put("body", "goods");
            req.put("out_trade_no", payOrderId);
            // 1234 fen is 12.34, the same amount as the order's 123400 hao below.
            req.put("total_fee", "1234");
            req.put("spbill_create_ip", "127.0.0.1");
            req.put("auth_code", "134567890123456789");
            StringBuilder text = new StringBuilder();
            StringBuilder xml = new StringBuilder("<xml>");
            for (Map.Entry<String, String> e : req.entrySet()) {
                text.append(e.getKey()).append('=').append(e.getValue()).append('&');
                xml.append('<').append(e.getKey()).append('>').append(e.getValue()).append("</").append(e.getKey()).append('>');
            }
            byte[] md5 = MessageDigest.getInstance("MD5").digest((text + "key=" + key).getBytes(StandardCharsets.UTF_8));
            StringBuilder sign = new StringBuilder();
            for (byte b : md5) {
                sign.append(String.format("%02X", b));
            }
            String answer = new RestTemplate().postForObject(GatewayStandInSupport.standIn().getBaseUrl() + "/pay/micropay",
                    xml + "<sign>" + sign + "</sign></xml>", String.class);
            transactionId = answer.replaceAll("(?s).*<transaction_id><!\\[CDATA\\[([^]]*)]]>.*", "$1");
        }
        // The helper writes a paid A10 order. Any pay rows it has are deleted, so the row below,
        // with this pay order id and transaction id, is the order's only one.
        long orderId = shop.order(123400L, "A10", new Date());
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        jdbc.update("DELETE FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", orderId);
        // Written through the pay center's mapper, with pay method 10 and a trade time in
        // yyyyMMddHHmmss form.
        PorderPayTransPo trans = new PorderPayTransPo();
        trans.setPayOrderId(payOrderId);
        trans.setOrderId(orderId);
        trans.setBusiId(shop.busiId);
        trans.setMerchantId(shop.merchantId);
        trans.setPayMethod(10L);
        trans.setPayFee(123400L);
        trans.setPayNotifyTransId(transactionId);
        trans.setOrderStatus("A10");
        trans.setCreateTime(new Date());
        trans.setTradeTime(new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        trans.setRefundFee(0L);
        ctx.getBean(PorderPayTransMapper.class).insert(trans);
        return orderId;
    }
}
