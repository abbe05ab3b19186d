package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.BillRunChannel.TODAY;
import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Job 17: the sharded reconciliation run (/pay/rest/bill/triggerBill) reconciles the merchants due today and then
 * writes each business system's bill file, which the console lists and downloads (/pay/rest/accountBalanceM/*);
 * the Alipay reconciliation downloads the day's bill zip through the open API.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillRunTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void triggerBillReconcilesAndWritesTheBusinessSystemsBillFile() {
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        long orderId = shop.order(123400L, "A10", new Date());
        String mch = "jobsF-cash" + shop.merchantId;
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, MERCHANT_ID, CREATE_TIME) VALUES (?, ?, NOW())", shop.busiId, shop.merchantId);
        jdbc.update("INSERT INTO P_REL_BUSI_PAYMENT_MERCHANT (MERCHANT_ID, PAYMENT_INS_ID, PAYMENT_MCH_ID, CREATE_TIME) VALUES (?, 3, ?, NOW())", shop.merchantId, mch);
        String configId = post(rest, "/pay/rest/billCheckConfig/createCheckConfig", "payCenterMerchant", shop.merchantId, "paymentInsId", 3,
                "paymentMchId", mch, "nextDate", TODAY).getString("configId");

        assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/triggerBill", "segmentNumber", "0").getString("respCode")).isEqualTo("0000");

        JSONObject config = post(rest, "/pay/rest/billCheckConfig/queryCheckConfig", "paymentMchId", mch).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        assertThat(config.getString("lastResult")).isEqualTo("1");
        JSONArray files = post(rest, "/pay/rest/accountBalanceM/query/billFile", "busiId", shop.busiId).getJSONObject("data").getJSONArray("rows");
        String fileName = TODAY + "_" + shop.busiCode + "_checkBillFile_0000.REQ";
        assertThat(files).extracting(f -> ((JSONObject) f).getString("fileName")).containsExactly(fileName);
        String[] lines = rest.getForObject("/pay/rest/accountBalanceM/query/billFile/download/fromOss?fileName=" + fileName, String.class).split("\n");
        assertThat(lines[0]).isEqualTo("0,1," + TODAY + "000000," + TODAY + "235959,1");
        assertThat(lines[1].split(",")).contains(String.valueOf(orderId), String.valueOf(shop.busiId), "jobsB-out-" + orderId);
        assertThat(post(rest, "/pay/rest/accountBalanceM/query/billCompare/result", "busiId", shop.busiId).getString("respCode")).isEqualTo("0000");
        post(rest, "/pay/rest/billCheckConfig/removeCheckConfig", "configId", configId);
    }

    @Test
    void alipayBillZipIsDownloadedAndCompared() throws Exception {
        BillRunChannel ali = BillRunChannel.alipay(ctx, rest, "jobsF-ali" + System.nanoTime());
        long paid = ali.paidOrder();
        long unknown = ali.paidOrder();
        ali.payAtAlipay(paid);

        assertThat(ali.runAndListDifferences()).containsExactly(String.valueOf(unknown));
        assertThat(ali.config().getString("lastResult")).isEqualTo("1");
        ali.removeConfig();
    }

    @Test
    void badRequestsAreRefused() {
        JSONObject upload = JSONObject.parseObject(rest.postForObject("/pay/rest/bill/uploadBillFile", Map.of("billType", "1"), String.class));
        assertThat(upload.getString("code")).isEqualTo("8888");
        assertThat(rest.postForEntity("/pay/rest/bill/downLoadFile", Map.of("billDate", TODAY, "paraMap", Map.of("x", "y")), String.class)
                .getHeaders().getLocation().toString()).endsWith("#/error500");
    }
}
