/*
 * Runs the reconciliation jobs end to end over HTTP against the application on its defined port,
 * with the database reached through JdbcTemplate. Each test builds a merchant with paid orders
 * through TradeConsoleOrders or BillRunChannel and, where the run needs them, links the merchant
 * to a business system and a payment merchant with direct inserts. It then makes a check config
 * due on TODAY, triggers a run and reads back the config's lastResult, the written bill file or
 * the listed differences. Merchant ids carry System.nanoTime or a unique shop id so runs sharing
 * one database do not collide. Most tests remove their config at the end so the next run does not
 * reconcile it again.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.BillRunChannel.TODAY;
import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.zenronix.payment.GatewayStandInSupport;

import java.nio.charset.StandardCharsets;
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
import org.springframework.util.DigestUtils;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The sharded reconciliation run (/pay/rest/bill/triggerBill) reconciles the merchants due today and then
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
        // The order is for 123400 with status A10 and today's date, so it falls inside the day the
        // run reconciles.
        long orderId = shop.order(123400L, "A10", new Date());
        // Built from the shop's merchant id, so each run reconciles its own payment merchant.
        String mch = "jobsF-cash" + shop.merchantId;
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        // Links the business system to the merchant; the bill file asserted below is named after
        // this business system.
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, MERCHANT_ID, CREATE_TIME) VALUES (?, ?, NOW())", shop.busiId, shop.merchantId);
        // Maps the merchant to the payment merchant under institution 3, the same institution and
        // id the check config names.
        jdbc.update("INSERT INTO P_REL_BUSI_PAYMENT_MERCHANT (MERCHANT_ID, PAYMENT_INS_ID, PAYMENT_MCH_ID, CREATE_TIME) VALUES (?, 3, ?, NOW())", shop.merchantId, mch);
        // nextDate TODAY makes the config due in the run triggered below; configId is kept for
        // removal at the end.
        String configId = post(rest, "/pay/rest/billCheckConfig/createCheckConfig", "payCenterMerchant", shop.merchantId, "paymentInsId", 3,
                "paymentMchId", mch, "nextDate", TODAY).getString("configId");

        // runToday posts the trigger with segment 0 and the run must answer 0000 before its
        // results are read.
        assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/triggerBill", "segmentNumber", "0").getString("respCode")).isEqualTo("0000");

        JSONObject config = post(rest, "/pay/rest/billCheckConfig/queryCheckConfig", "paymentMchId", mch).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        // "1" is the success value; markLastRunFailed writes "0" for a failed run.
        assertThat(config.getString("lastResult")).isEqualTo("1");
        JSONArray files = post(rest, "/pay/rest/accountBalanceM/query/billFile", "busiId", shop.busiId).getJSONObject("data").getJSONArray("rows");
        // The expected name joins TODAY, the business system code and a fixed suffix;
        // containsExactly also requires this to be the only file listed for the business system.
        String fileName = TODAY + "_" + shop.busiCode + "_checkBillFile_0000.REQ";
        assertThat(files).extracting(f -> ((JSONObject) f).getString("fileName")).containsExactly(fileName);
        // The file is fetched back by that name and split into lines: a header first, then one
        // line per order.
        String[] lines = rest.getForObject("/pay/rest/accountBalanceM/query/billFile/download/fromOss?fileName=" + fileName, String.class).split("\n");
        // The header carries the day's span, TODAY from 000000 to 235959.
        assertThat(lines[0]).isEqualTo("0,1," + TODAY + "000000," + TODAY + "235959,1");
        // The order line must carry the order id, the business system id and the out id the shop
        // gave the order.
        assertThat(lines[1].split(",")).contains(String.valueOf(orderId), String.valueOf(shop.busiId), "jobsB-out-" + orderId);
        assertThat(post(rest, "/pay/rest/accountBalanceM/query/billCompare/result", "busiId", shop.busiId).getString("respCode")).isEqualTo("0000");
        post(rest, "/pay/rest/billCheckConfig/removeCheckConfig", "configId", configId);
    }

    @Test
    void alipayBillZipIsDownloadedAndCompared() throws Exception {
        // A fresh payment merchant id per run keeps this config apart from the ones other tests
        // leave behind.
        BillRunChannel ali = BillRunChannel.alipay(ctx, rest, "jobsF-ali" + System.nanoTime());
        long paid = ali.paidOrder();
        long unknown = ali.paidOrder();
        // Only the first order is paid at Alipay, so the day's bill zip holds it and the second
        // order has no match.
        ali.payAtAlipay(paid);

        // The unpaid order must be the only difference; the matched one must not be listed.
        assertThat(ali.runAndListDifferences()).containsExactly(String.valueOf(unknown));
        assertThat(ali.config().getString("lastResult")).isEqualTo("1");
        ali.removeConfig();
    }

    @Test
    void triggerBillRunsAConfigWhoseLastRunAnOperatorMarkedFailedWithATextCode() throws Exception {
        BillRunChannel ali = BillRunChannel.alipay(ctx, rest, "jobsF-ali" + System.nanoTime());
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        // Here triggerBill runs the config, so it needs the business-system and payment-merchant
        // links; the institution is 2, the same as the config.
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, MERCHANT_ID, CREATE_TIME) VALUES (?, ?, NOW())", ali.shop.busiId, ali.shop.merchantId);
        jdbc.update("INSERT INTO P_REL_BUSI_PAYMENT_MERCHANT (MERCHANT_ID, PAYMENT_INS_ID, PAYMENT_MCH_ID, CREATE_TIME) VALUES (?, 2, ?, NOW())", ali.shop.merchantId, ali.mchId);
        // The finally block removes the config even when an assertion fails, so a failed test does
        // not leave it due for later runs.
        try {
            // The result code is text rather than a number; the run must still pick up the config.
            markLastRunFailed(ali, "FAIL");

            // The failed mark must not stop the run, which answers 0000 and turns lastResult back
            // to "1".
            assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/triggerBill", "segmentNumber", "0").getString("respCode")).isEqualTo("0000");
            assertThat(ali.config().getString("lastResult")).isEqualTo("1");
        } finally {
            ali.removeConfig();
        }
    }

    @Test
    void newBillRunsAConfigWhoseLastRunAnOperatorMarkedFailedWithATextCode() throws Exception {
        BillRunChannel ali = BillRunChannel.alipay(ctx, rest, "jobsF-ali" + System.nanoTime());
        try {
            markLastRunFailed(ali, "FAIL");

            // newBill takes no segment parameter, unlike triggerBill; it must run the same config
            // and mark it successful.
            assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/newBill").getString("respCode")).isEqualTo("0000");
            assertThat(ali.config().getString("lastResult")).isEqualTo("1");
        } finally {
            ali.removeConfig();
        }
    }

    /** the console's edit form: the last run marked failed (0) with the given result code */
    private void markLastRunFailed(BillRunChannel channel, String code) {
        // Sends the full edit form, keeping effFlag "1" and nextDate TODAY so the config stays
        // active and due, while lastResult "0" marks the last run failed with the given code.
        assertThat(post(rest, "/pay/rest/billCheckConfig/updateCheckConfig", "configId", channel.config().getString("configId"), "paymentInsId", 2,
                "payCenterMerchant", channel.shop.merchantId, "paymentMchId", channel.mchId, "nextDate", TODAY, "effFlag", "1", "lastResult", "0",
                "lastResultCode", code, "lastResultDesc", "jobsF").getString("respCode")).isEqualTo("0000");
    }

    @Test
    void hcxBillIsFetchedAndCompared() throws Exception {
        // The config is made under institution 6 with type 61 for this HCX merchant.
        BillRunChannel hcx = new BillRunChannel(ctx, rest, 6, 61, "jobsF-hcx" + System.nanoTime());
        // A HCX_CORP_INFO code maps the corporate name "Accept " plus the merchant id to that id;
        // the credit note below uses the same name in corpNameAccept.
        ctx.getBean(JdbcTemplate.class).update("INSERT INTO P_CODE_LIST (TYPE_CODE, CODE_NAME, CODE_VALUE, STATE) VALUES ('HCX_CORP_INFO', ?, ?, '1')",
                "Accept " + hcx.mchId, hcx.mchId);
        long paid = hcx.paidOrder();
        long unknown = hcx.paidOrder();
        // HCX opens the paid order's credit note and the supplier signs it, so it is in HCX's bill of the day
        String base = GatewayStandInSupport.standIn().getBaseUrl();
        HttpHeaders basic = new HttpHeaders();
        basic.setBasicAuth("local", "local");
        // The token comes from a client-credentials grant with basic auth and is then sent in a
        // header and included in the signature.
        String token = new RestTemplate().postForObject(base + "/hcx/token?grant_type=client_credentials", new HttpEntity<>(null, basic), String.class);
        // partnerBusiId is "PAYC" plus the order id, the same form the other channels use to name
        // the paid order in their bills.
        String body = new JSONObject(Map.of("partnerBusiId", "PAYC" + paid, "corpNameAccept", "Accept " + hcx.mchId, "corpIdCodeCore", "91CORE",
                "maturityAmount", "12.34")).toJSONString();
        HttpHeaders signed = new HttpHeaders();
        signed.setContentType(MediaType.APPLICATION_JSON);
        signed.set("X-SCF-AUTH-TOKEN", token);
        signed.set("X-SCF-NONCE", "7");
        signed.set("X-SCF-TV", "1");
        // The signature is the upper-case MD5 hex of the path, the nonce and version pairs, the
        // body and the token, joined in that order.
        signed.set("X-SCF-SIGN", DigestUtils.md5DigestAsHex(("/credit/issue" + "X-SCF-NONCE=7&X-SCF-TV=1" + body + token).getBytes(StandardCharsets.UTF_8)).toUpperCase());
        // The issue call answers the note's key under data.pkCreditIssue, which the next call
        // needs.
        String pk = JSONObject.parseObject(new RestTemplate().postForObject(base + "/hcx/partner/credit/issue", new HttpEntity<>(body, signed), String.class))
                .getJSONObject("data").getString("pkCreditIssue");
        // Marks the note issued at the GatewayStandInSupport server, so it appears in HCX's bill
        // of the day.
        new RestTemplate().getForObject(base + "/standin/hcx/issued?pkCreditIssue=" + pk, String.class);

        // As with Alipay, only the unpaid order must be listed as a difference.
        assertThat(hcx.runAndListDifferences()).containsExactly(String.valueOf(unknown));
        assertThat(hcx.config().getString("lastResult")).isEqualTo("1");
        hcx.removeConfig();
    }

    @Test
    void cebBillIsFetchedAndCompared() throws Exception {
        String merid = "jobsF-ceb" + System.nanoTime();
        // The CEB key is read from the gdbank.key setting; the config and the payment signature
        // below both use it.
        String key = GatewayStandInSupport.standIn().setting("gdbank.key");
        // The config attributes include the merchant id, the key, a bank number and a name.
        BillRunChannel ceb = new BillRunChannel(ctx, rest, 12, 120, merid, "merid", merid, "key", key, "banknumber", "6200", "numbername", "jobsF");
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        // triggerBill needs these links to find the merchant; institution 12 matches the config.
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, MERCHANT_ID, CREATE_TIME) VALUES (?, ?, NOW())", ceb.shop.busiId, ceb.shop.merchantId);
        jdbc.update("INSERT INTO P_REL_BUSI_PAYMENT_MERCHANT (MERCHANT_ID, PAYMENT_INS_ID, PAYMENT_MCH_ID, CREATE_TIME) VALUES (?, 12, ?, NOW())", ceb.shop.merchantId, merid);
        long paid = ceb.paidOrder();
        long unknown = ceb.paidOrder();
        // the customer pays the order at CEB, so it is in CEB's bill of the day
        String base = GatewayStandInSupport.standIn().getBaseUrl();
        // amount is 1234 and ordernumber is "PAYC" plus the order id, so the paid order can be
        // matched to the bill line.
        String order = new JSONObject(Map.of("ordernumber", "PAYC" + paid, "merid", merid, "amount", 1234, "notifyurl", base + "/none")).toJSONString();
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        // The form field is the JSON followed by the upper-case MD5 hex of the key and JSON
        // concatenated.
        form.add("result", order + DigestUtils.md5DigestAsHex((key + order).getBytes(StandardCharsets.UTF_8)).toUpperCase());
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        new RestTemplate().postForObject(base + "/gdbank/pay", new HttpEntity<>(form, headers), String.class);
        // Confirms the payment at the server so the order is counted as paid in CEB's bill.
        new RestTemplate().getForObject(base + "/standin/gdbank/pay?ordernumber=PAYC" + paid, String.class);

        assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/triggerBill", "segmentNumber", "0").getString("respCode")).isEqualTo("0000");
        // The config is printed in the failure message to show lastResultCode and lastResultDesc
        // if the run failed.
        assertThat(ceb.config().getString("lastResult")).as(ceb.config().toJSONString()).isEqualTo("1");
        // Differences are read for this business system over the single day TODAY.
        JSONArray diffs = post(rest, "/pay/rest/accountBalanceM/query/billCompare/difference", "busiId", ceb.shop.busiId,
                "billDateBegin", TODAY, "billDateEnd", TODAY).getJSONObject("data").getJSONArray("rows");
        assertThat(diffs).extracting(d -> ((JSONObject) d).getString("orderId")).containsExactly(String.valueOf(unknown));
        ceb.removeConfig();
    }

    @Test
    void badRequestsAreRefused() {
        // An upload request that carries only billType is refused with code 8888.
        JSONObject upload = JSONObject.parseObject(rest.postForObject("/pay/rest/bill/uploadBillFile", Map.of("billType", "1"), String.class));
        assertThat(upload.getString("code")).isEqualTo("8888");
        // A download request with an unusable paraMap answers a redirect whose location ends in
        // #/error500 rather than a file.
        assertThat(rest.postForEntity("/pay/rest/bill/downLoadFile", Map.of("billDate", TODAY, "paraMap", Map.of("x", "y")), String.class)
                .getHeaders().getLocation().toString()).endsWith("#/error500");
    }
}
