/*
 * Static helpers for the merchant job tests. post forwards string pairs to
 * TradeConsoleOrders.post, and ok asserts a "0000" answer and unwraps its data. Builders create
 * main and sub merchants, cashier templates, business systems with access way 1, and payment
 * institutions with one pay method and one parameter, all through the console routes. Each builder
 * goes through ok, so a refused setup step fails the calling test at once. Every write names the
 * operator OPER.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import org.springframework.boot.test.web.client.TestRestTemplate;

/** Form posts to the console routes (they bind form fields), and the rows that the merchant-side job tests start from. */
final class MerchantJobSupport {

    static final String OPER = "jobsA";

    private MerchantJobSupport() {
    }

    static JSONObject post(TestRestTemplate rest, String path, String... keysAndValues) {
        // The cast passes the pairs as the varargs array itself rather than as a single array
        // element.
        return TradeConsoleOrders.post(rest, path, (Object[]) keysAndValues);
    }

    /** data of a "0000" answer */
    static JSONObject ok(JSONObject rsp) {
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        return rsp.getJSONObject("data");
    }

    /**
     * Tests name their rows with this tag and search by it, expecting to find only rows made under
     * the same tag.
     */
    static String tag() {
        return PayApiFixture.unique("jA");
    }

    /**
     * flag is passed on unchanged. The tests use "1" for a merchant that is active at once and "2"
     * for one left pending approval.
     */
    static String mainMerchant(TestRestTemplate rest, String name, String flag) {
        return ok(post(rest, "/pay/rest/merchantInfoM/insert/mainMer/baseInfo", "merchantName", name, "flag", flag, "operId", OPER))
                .getString("merchantId");
    }

    static String subMerchant(TestRestTemplate rest, String name, String mainMerchantId) {
        return ok(post(rest, "/pay/rest/merchantInfoM/insert/subMer/baseInfo", "merchantName", name, "mainMerchantId", mainMerchantId,
                "flag", "1", "operId", OPER)).getString("merchantId");
    }

    /** a cashier template for access way 1 */
    static String cashierTemplate(TestRestTemplate rest, String name) {
        return ok(post(rest, "/pay/rest/cashierTemplate/insert/cashierTemplate/baseInfo", "cashierTemplateName", name,
                "cashierTemplateUrl", "http://127.0.0.1/cashier/" + name, "reqWay", "1", "OperId", OPER)).getString("cashierTemplate");
    }

    /** a business system reached through access way 1 with its own cashier template */
    static String busiSystemWithReqWay(TestRestTemplate rest, String tag) {
        // Creates the business system first, then adds access way 1 with a new cashier template
        // named after the tag. The template has to exist before the access way because its id is
        // passed in.
        String busiId = ok(post(rest, "/pay/rest/busiSystem/insert/busiSystem/baseInfo", "busiCode", tag, "busiName", tag, "callType", "2",
                "state", "1", "encrypt", "0", "operId", OPER, "notifyUrl", "http://127.0.0.1/notify")).getString("busiId");
        ok(post(rest, "/pay/rest/busiSystem/insert/busiSystem/reqWay", "busiId", busiId, "reqWay", "1",
                "cashierTemplate", cashierTemplate(rest, tag), "operId", OPER));
        return busiId;
    }

    /** a payment institution with one pay method and one string parameter: {paymentInsId, payMethod, parameterCode} */
    static String[] paymentIns(TestRestTemplate rest, String tag) {
        String insId = ok(post(rest, "/pay/rest/paymentIns/insert/paymentIns/baseInfo", "paymentInsName", tag, "paymentInsMemo", tag,
                "operId", OPER)).getString("paymentInsId");
        // 1,000,000,000 plus the clock modulo 10^9, so each call gets a new pay method id. For
        // example, a remainder of 123456789 gives 1123456789.
        String payMethod = String.valueOf(1_000_000_000L + System.nanoTime() % 1_000_000_000L);
        ok(post(rest, "/pay/rest/paymentIns/insert/paymentIns/payMethod", "paymentInsId", insId, "payMethod", payMethod,
                "payMethodName", tag, "payType", "1", "payMethodStatus", "1", "operId", OPER));
        ok(post(rest, "/pay/rest/paymentIns/insert/paymentIns/payRulePara", "paymentInsId", insId, "parameterCode", tag,
                "parameterName", tag, "storeType", "1", "noNeedInput", "0", "operId", OPER));
        // The third element is the tag itself, which was also given as the parameter code to
        // payRulePara.
        return new String[] {insId, payMethod, tag};
    }
}
