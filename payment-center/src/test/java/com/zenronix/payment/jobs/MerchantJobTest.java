/*
 * Exercises the console's merchant management routes through form posts. Each test builds its
 * merchants, business systems and payment institutions with MerchantJobSupport under a fresh tag.
 * The tests cover paging and totals, refusal of invalid input, updates and disabling, the
 * reject-then-approve flow, and joining a merchant to business systems and payment institutions.
 * They also check how a sub-merchant's pay methods follow its main merchant, and that a change
 * failing part way keeps the links the merchant had. Answers are unwrapped through ok, and the
 * resulting pay-method rows are checked straight in P_REL_* tables through JdbcTemplate.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.MerchantJobSupport.OPER;
import static com.zenronix.payment.jobs.MerchantJobSupport.busiSystemWithReqWay;
import static com.zenronix.payment.jobs.MerchantJobSupport.mainMerchant;
import static com.zenronix.payment.jobs.MerchantJobSupport.ok;
import static com.zenronix.payment.jobs.MerchantJobSupport.paymentIns;
import static com.zenronix.payment.jobs.MerchantJobSupport.post;
import static com.zenronix.payment.jobs.MerchantJobSupport.subMerchant;
import static com.zenronix.payment.jobs.MerchantJobSupport.tag;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/** Merchant management (/pay/rest/merchantInfoM/* and the /webjars/payweb copies). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MerchantJobTest {

    /**
     * Base path of the merchant routes. Prefixing /webjars/payweb reaches the copies of the same
     * routes.
     */
    private static final String M = "/pay/rest/merchantInfoM";

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    /** Merchants written by earlier requests come back from the console's paged mapper query, newest first, with the right total. */
    @Test
    void createdMerchantsArePagedWithTheirTotal() {
        String tag = tag();
        // Two merchants under one tag, made one after the other, so the second is the newer.
        String first = mainMerchant(rest, tag + "-a", "1");
        String second = mainMerchant(rest, tag + "-b", "1");

        // The merchantName filter uses the shared tag, so both merchants match and no other rows
        // do. pageSize 1 puts one merchant on each page.
        JSONObject page1 = ok(post(rest, M + "/query/merchantInfo/withPage", "merchantName", tag, "pageNo", "1", "pageSize", "1"));
        assertThat(page1.getIntValue("recordsTotal")).isEqualTo(2);
        assertThat(page1.getIntValue("total")).isEqualTo(2);
        // The newest comes first: page 1 holds the second merchant, while both total fields count
        // 2.
        assertThat(ids(page1.getJSONArray("rows"))).containsExactly(second);

        // Page 2 is read through the /webjars/payweb copy, which must page the same way and give
        // the earlier merchant.
        JSONObject page2 = ok(post(rest, "/webjars/payweb" + M + "/query/merchantInfo/withPage", "merchantName", tag, "pageNo", "2", "pageSize", "1"));
        assertThat(ids(page2.getJSONArray("rows"))).containsExactly(first);
        assertThat(page2.getJSONArray("rows").getJSONObject(0).getString("merchantTypeName")).isEqualTo("主商户");
    }

    @Test
    void invalidMainMerchantsAreRefusedAndNotWritten() {
        String tag = tag();
        // Three refusals, each answering 8888: no merchantName, flag 9, and a mainMerchantId sent
        // to the main-merchant route.
        assertThat(post(rest, M + "/insert/mainMer/baseInfo", "flag", "1", "operId", OPER).getString("respCode")).isEqualTo("8888");
        assertThat(post(rest, M + "/insert/mainMer/baseInfo", "merchantName", tag, "flag", "9", "operId", OPER).getString("respCode")).isEqualTo("8888");
        assertThat(post(rest, M + "/insert/mainMer/baseInfo", "merchantName", tag, "flag", "1", "mainMerchantId", "1", "operId", OPER)
                .getString("respCode")).isEqualTo("8888");
        // A count of 0 under the tag shows that none of the refused requests wrote a row.
        assertThat(ok(post(rest, M + "/query/merchantInfo/withPage", "merchantName", tag)).getIntValue("recordsTotal")).isZero();
    }

    @Test
    void subMerchantIsUpdatedAndDisabledOnce() {
        String tag = tag();
        String main = mainMerchant(rest, tag + "-main", "1");
        String sub = subMerchant(rest, tag + "-sub", main);

        // The main-merchant update route refuses an id that belongs to a sub-merchant.
        assertThat(post(rest, M + "/update/mainMer/baseInfo", "merchantId", sub, "merchantName", tag, "flag", "1", "operId", OPER)
                .getString("respCode")).isEqualTo("8888");
        ok(post(rest, M + "/update/subMer/baseInfo", "merchantId", sub, "mainMerchantId", main, "merchantName", tag + "-renamed",
                "flag", "1", "operId", OPER));
        // The first disable succeeds. The second is refused with 8888 because the merchant's flag
        // is already 0, as the read below shows.
        ok(post(rest, M + "/flag/disable", "merchantId", sub, "operId", OPER));
        assertThat(post(rest, M + "/flag/disable", "merchantId", sub, "operId", OPER).getString("respCode")).isEqualTo("8888");

        // The read shows the new name, flag 0, and the main merchant's name resolved from the
        // mainMerchantId link.
        JSONObject read = post(rest, M + "/query/merchant/baseInfo", "merchantId", sub).getJSONObject("data");
        assertThat(read.getString("merchantName")).isEqualTo(tag + "-renamed");
        assertThat(read.getString("flag")).isEqualTo("0");
        assertThat(read.getString("mainMerchantName")).isEqualTo(tag + "-main");
        assertThat(read.getString("merchantTypeName")).isEqualTo("子商户");
    }

    /** A pending main merchant is only offered as a main merchant once approved; a rejection needs and keeps its reason. */
    @Test
    void pendingMerchantIsRejectedWithAReasonThenApproved() {
        String tag = tag();
        // flag 2 creates a pending merchant, which the main-merchant list must leave out.
        String id = mainMerchant(rest, tag, "2");
        assertThat(mainMerchantIds()).doesNotContain(id);

        // Rejecting without rejectReason is refused, and the second try with a reason goes
        // through.
        assertThat(post(rest, M + "/merchantApprove/reject", "merchantId", id, "operId", OPER).getString("respCode")).isEqualTo("8888");
        ok(post(rest, M + "/merchantApprove/reject", "merchantId", id, "operId", OPER, "rejectReason", "no licence"));
        // Rejected merchants are listed under flag 3. The first row under this tag must be this
        // merchant, with its reason and OPER as the approving operator.
        JSONObject rejected = ok(post(rest, M + "/query/merchantApprove/result", "merchantName", tag, "flag", "3", "pageNo", "1", "pageSize", "5"))
                .getJSONArray("rows").getJSONObject(0);
        assertThat(rejected.getString("merchantId")).isEqualTo(id);
        assertThat(rejected.getString("rejectReason")).isEqualTo("no licence");
        assertThat(rejected.getString("approveOperId")).isEqualTo(OPER);

        // Approval puts the merchant in the main-merchant list.
        ok(post(rest, M + "/merchantApprove/yes", "merchantId", id, "operId", OPER));
        assertThat(mainMerchantIds()).contains(id);
    }

    /** The merchant is joined to a business system's access way and to a payment institution's pay method and parameter. */
    @Test
    void merchantIsJoinedToABusinessSystemAndAPaymentInstitution() {
        String tag = tag();
        String merchant = mainMerchant(rest, tag, "1");
        String busiId = busiSystemWithReqWay(rest, tag);
        String[] ins = paymentIns(rest, tag);

        // operType 0 adds links. busiSystemListStr is a JSON array string that names the system
        // and its access ways.
        ok(post(rest, M + "/merchantRel/busi/manage", "merchantId", merchant, "operType", "0", "operId", OPER,
                "busiSystemListStr", "[{\"busiId\":\"" + busiId + "\",\"reqWayList\":[\"1\"]}]"));
        // Joins the institution with the value mch-key for the parameter code in ins[2], and with
        // its single pay method ins[1].
        ok(post(rest, M + "/merchantRel/payment/manage", "merchantId", merchant, "operType", "0", "infoBusiListStr",
                "[{\"paymentInsId\":\"" + ins[0] + "\",\"rulePayParaList\":[{\"attrCode\":\"" + ins[2] + "\",\"attrValue\":\"mch-key\"}],"
                        + "\"payMethodList\":[{\"payMethod\":\"" + ins[1] + "\"}]}]"));

        JSONObject rel = ok(post(rest, M + "/query/merRelBusiAndPayment", "merchantId", merchant));
        JSONObject busi = rel.getJSONArray("infoBusiList").getJSONObject(0);
        assertThat(busi.getString("busiId")).isEqualTo(busiId);
        // Access way 1 comes back with its display name, PC支付.
        assertThat(busi.getJSONArray("reqWayList").getJSONObject(0).getString("reqWayName")).isEqualTo("PC支付");
        JSONObject payment = rel.getJSONArray("paymentInsList").getJSONObject(0);
        assertThat(payment.getJSONArray("methodList").getJSONObject(0).getString("payMethod")).isEqualTo(ins[1]);
        assertThat(payment.getJSONArray("payParaList").getJSONObject(0).getString("attrValue")).isEqualTo("mch-key");

        // The payweb copy of the institution query lists payMethods as plain strings, one per
        // method.
        JSONObject payIns = ok(post(rest, "/webjars/payweb" + M + "/query/merchanRelPayInsInfo", "merchantId", merchant, "pageNo", "1", "pageSize", "5"))
                .getJSONArray("rows").getJSONObject(0);
        assertThat(payIns.getString("paymentInsId")).isEqualTo(ins[0]);
        assertThat(payIns.getJSONArray("payMethods")).containsExactly(ins[1]);
    }

    /** A sub-merchant joined to one institution with its own pay method and one that takes the main merchant's keeps both. */
    @Test
    void subMerchantKeepsInstitutionsWithOwnPayMethodsBesideThoseOfItsMainMerchant() {
        String tag = tag();
        String main = mainMerchant(rest, tag + "-main", "1");
        String sub = subMerchant(rest, tag + "-sub", main);
        String[] own = paymentIns(rest, tag + "o");
        String[] shared = paymentIns(rest, tag + "s");
        // The main merchant is joined only to the shared institution and its pay method.
        ok(post(rest, M + "/merchantRel/payment/manage", "merchantId", main, "operType", "0", "infoBusiListStr",
                "[{\"paymentInsId\":\"" + shared[0] + "\",\"rulePayParaList\":[{\"attrCode\":\"" + shared[2] + "\",\"attrValue\":\"main-key\"}],"
                        + "\"payMethodList\":[{\"payMethod\":\"" + shared[1] + "\"}]}]"));

        // The sub-merchant sends two entries: own with its own pay method, and shared with an
        // empty payMethodList so that it takes the main merchant's method for that institution.
        ok(post(rest, M + "/merchantRel/payment/manage", "merchantId", sub, "operType", "0", "infoBusiListStr",
                "[{\"paymentInsId\":\"" + own[0] + "\",\"rulePayParaList\":[{\"attrCode\":\"" + own[2] + "\",\"attrValue\":\"own-key\"}],"
                        + "\"payMethodList\":[{\"payMethod\":\"" + own[1] + "\"}]},"
                        + "{\"paymentInsId\":\"" + shared[0] + "\",\"rulePayParaList\":[{\"attrCode\":\"" + shared[2] + "\",\"attrValue\":\"sub-key\"}],"
                        + "\"payMethodList\":[]}]"));

        // Exactly two rows for the sub-merchant, in any order: own[1] from its own entry and
        // shared[1] from the main merchant.
        assertThat(jdbc.queryForList("SELECT PAY_METHOD FROM P_REL_MERCHANT_PAY_METHOD WHERE MERCHANT_ID = ?",
                String.class, Long.valueOf(sub))).containsExactlyInAnyOrder(own[1], shared[1]);
    }

    /** A sub-merchant taking two institutions' pay methods from its main merchant gets each institution's own methods only. */
    @Test
    void subMerchantTakesEachInstitutionsOwnPayMethodsFromItsMainMerchant() {
        String tag = tag();
        String main = mainMerchant(rest, tag + "-main", "1");
        String sub = subMerchant(rest, tag + "-sub", main);
        String[] a = paymentIns(rest, tag + "a");
        String[] b = paymentIns(rest, tag + "b");
        ok(post(rest, M + "/merchantRel/payment/manage", "merchantId", main, "operType", "0", "infoBusiListStr",
                "[{\"paymentInsId\":\"" + a[0] + "\",\"rulePayParaList\":[{\"attrCode\":\"" + a[2] + "\",\"attrValue\":\"k\"}],\"payMethodList\":[{\"payMethod\":\"" + a[1] + "\"}]},"
                        + "{\"paymentInsId\":\"" + b[0] + "\",\"rulePayParaList\":[{\"attrCode\":\"" + b[2] + "\",\"attrValue\":\"k\"}],\"payMethodList\":[{\"payMethod\":\"" + b[1] + "\"}]}]"));

        // Both entries have empty payMethodLists, so both institutions' methods come from the main
        // merchant.
        ok(post(rest, M + "/merchantRel/payment/manage", "merchantId", sub, "operType", "0", "infoBusiListStr",
                "[{\"paymentInsId\":\"" + a[0] + "\",\"rulePayParaList\":[{\"attrCode\":\"" + a[2] + "\",\"attrValue\":\"s\"}],\"payMethodList\":[]},"
                        + "{\"paymentInsId\":\"" + b[0] + "\",\"rulePayParaList\":[{\"attrCode\":\"" + b[2] + "\",\"attrValue\":\"s\"}],\"payMethodList\":[]}]"));

        // Each row pairs an institution with its own method, giving a[0]/a[1] and b[0]/b[1]. A row
        // with a's method under b's id would fail the check.
        assertThat(jdbc.queryForList("SELECT CONCAT(PAYMENT_INS_ID, '/', PAY_METHOD) FROM P_REL_MERCHANT_PAY_METHOD WHERE MERCHANT_ID = ?",
                String.class, Long.valueOf(sub))).containsExactlyInAnyOrder(a[0] + "/" + a[1], b[0] + "/" + b[1]);
    }

    /** A change of the merchant's payment institution that fails part way leaves the configuration it had. */
    @Test
    void failedChangeOfPaymentInstitutionKeepsTheMerchantsConfiguration() {
        String tag = tag();
        String merchant = mainMerchant(rest, tag, "1");
        String[] ins = paymentIns(rest, tag);
        // %s is filled in with the parameter value, so the same entry can be sent with old-key and
        // with new-key.
        String entry = "{\"paymentInsId\":\"" + ins[0] + "\",\"rulePayParaList\":[{\"attrCode\":\"" + ins[2] + "\",\"attrValue\":\"%s\"}],"
                + "\"payMethodList\":[{\"payMethod\":\"" + ins[1] + "\"}]}";
        ok(post(rest, M + "/merchantRel/payment/manage", "merchantId", merchant, "operType", "0", "infoBusiListStr",
                "[" + String.format(entry, "old-key") + "]"));

        // the same institution twice: the second add is refused after the old configuration was deleted
        JSONObject changed = post(rest, M + "/merchantRel/payment/manage", "merchantId", merchant, "operType", "1", "infoBusiListStr",
                "[" + String.format(entry, "new-key") + "," + String.format(entry, "new-key") + "]");
        // operType 1 replaces the configuration, and with the institution listed twice the change
        // is refused with 8888.
        assertThat(changed.getString("respCode")).isEqualTo("8888");

        JSONObject payment = ok(post(rest, M + "/query/merRelBusiAndPayment", "merchantId", merchant)).getJSONArray("paymentInsList").getJSONObject(0);
        // old-key is still stored, so the delete that ran before the refused add did not remain.
        assertThat(payment.getJSONArray("payParaList").getJSONObject(0).getString("attrValue")).isEqualTo("old-key");
    }

    /** A change of the merchant's business systems that fails part way leaves the links it had. */
    @Test
    void failedChangeOfBusinessSystemsKeepsTheMerchantsLinks() {
        String tag = tag();
        String merchant = mainMerchant(rest, tag, "1");
        String busiId = busiSystemWithReqWay(rest, tag);
        ok(post(rest, M + "/merchantRel/busi/manage", "merchantId", merchant, "operType", "0", "operId", OPER,
                "busiSystemListStr", "[{\"busiId\":\"" + busiId + "\",\"reqWayList\":[\"1\"]}]"));

        // Replacing the links with an empty access-way list is refused with 8888.
        JSONObject changed = post(rest, M + "/merchantRel/busi/manage", "merchantId", merchant, "operType", "1", "operId", OPER,
                "busiSystemListStr", "[{\"busiId\":\"" + busiId + "\",\"reqWayList\":[]}]");
        assertThat(changed.getString("respCode")).isEqualTo("8888");

        JSONArray links = ok(post(rest, M + "/query/merRelBusiAndPayment", "merchantId", merchant)).getJSONArray("infoBusiList");
        // The original link is still the only one, and it still has access way 1.
        assertThat(links).extracting(b -> ((JSONObject) b).getString("busiId")).containsExactly(busiId);
        assertThat(links.getJSONObject(0).getJSONArray("reqWayList").getJSONObject(0).getString("reqWay")).isEqualTo("1");
    }

    /** Joining a merchant to WeChat Pay records the merchant number its parameters name as the merchant's WeChat merchant. */
    @Test
    void weChatMerchantNumberIsRecordedForTheMerchant() {
        String merchant = mainMerchant(rest, tag(), "1");
        // WeChat's merchant-number parameter, entered once through the console (a repeat is refused as a duplicate)
        post(rest, "/pay/rest/paymentIns/insert/paymentIns/payRulePara", "paymentInsId", "1", "parameterCode", "mchid",
                "parameterName", "mchid", "storeType", "1", "noNeedInput", "0", "operId", OPER);
        // Joins institution 1 with pay method 11 and the mchid value "MCH" followed by the
        // merchant id.
        ok(post(rest, M + "/merchantRel/payment/manage", "merchantId", merchant, "operType", "0", "infoBusiListStr",
                "[{\"paymentInsId\":\"1\",\"rulePayParaList\":[{\"attrCode\":\"mchid\",\"attrValue\":\"MCH" + merchant + "\"}],"
                        + "\"payMethodList\":[{\"payMethod\":\"11\"}]}]"));
        // Exactly one PAYMENT_MCH_ID row for this merchant and institution, and it holds the mchid
        // value sent above.
        assertThat(jdbc.queryForList("SELECT PAYMENT_MCH_ID FROM P_REL_BUSI_PAYMENT_MERCHANT WHERE MERCHANT_ID = ? AND PAYMENT_INS_ID = 1",
                String.class, Long.valueOf(merchant))).containsExactly("MCH" + merchant);
    }

    /**
     * Ids offered in the main-merchant list. A pending merchant is missing until it is approved.
     */
    private List<String> mainMerchantIds() {
        return ids(ok(post(rest, M + "/query/mainMerc/idAndName")).getJSONArray("merchantList"));
    }

    /**
     * Reads each row's merchantId in answer order, which the exact-order paging checks rely on.
     */
    private static List<String> ids(JSONArray rows) {
        return rows.stream().map(r -> ((JSONObject) r).getString("merchantId")).collect(Collectors.toList());
    }
}
