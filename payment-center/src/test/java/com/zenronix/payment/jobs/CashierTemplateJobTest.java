/*
 * Takes one cashier template through the admin endpoints. It checks a refused insert with flag 5,
 * creates the template through MerchantJobSupport.cashierTemplate, and binds pay methods 11 and
 * 21, then pages them. It also checks a refused update, removes one method through the
 * /webjars/payweb copy, disables the template, and deletes it with its methods. Every check reads
 * the state back through the query endpoints by the tag() name or the template id.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.MerchantJobSupport.OPER;
import static com.zenronix.payment.jobs.MerchantJobSupport.cashierTemplate;
import static com.zenronix.payment.jobs.MerchantJobSupport.ok;
import static com.zenronix.payment.jobs.MerchantJobSupport.post;
import static com.zenronix.payment.jobs.MerchantJobSupport.tag;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/** Cashier templates and their pay methods (/pay/rest/cashierTemplate/* and the /webjars/payweb copies). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CashierTemplateJobTest {

    private static final String C = "/pay/rest/cashierTemplate";

    @Autowired
    private TestRestTemplate rest;

    @Test
    void templateGetsPayMethodsIsDisabledAndDeleted() {
        String tag = tag();
        // An insert with flag 5 must be answered with 8888; the template used from here on comes
        // from the helper instead.
        assertThat(post(rest, C + "/insert/cashierTemplate/baseInfo", "cashierTemplateName", tag, "cashierTemplateUrl", "http://127.0.0.1/c",
                "reqWay", "1", "flag", "5", "OperId", OPER).getString("respCode")).isEqualTo("8888");
        String template = cashierTemplate(rest, tag);

        ok(post(rest, C + "/cashier/rel/payMethod/insert", "cashierTemplate", template, "operId", OPER,
                "payMethodListStr", "[{\"payMethod\":\"11\"},{\"payMethod\":\"21\"}]"));
        // With pageSize 1 and two bound methods, recordsTotal counts both (2) while rows holds
        // just one.
        JSONObject page = ok(post(rest, C + "/query/cashier/rel/payMethod/withPage", "cashierTemplate", template, "pageNo", "1", "pageSize", "1"));
        assertThat(page.getIntValue("recordsTotal")).isEqualTo(2);
        assertThat(page.getJSONArray("rows")).hasSize(1);
        // Method 12 was never bound to the template, so this update must be answered with 8888.
        assertThat(post(rest, C + "/cashier/rel/payMethod/update", "cashierTemplate", template, "operId", OPER,
                "payMethodListStr", "[{\"payMethod\":\"12\"}]").getString("respCode")).as("a pay method the template lacks").isEqualTo("8888");
        ok(post(rest, "/webjars/payweb" + C + "/cashier/rel/payMethod/delete", "cashierTemplate", template, "operId", OPER,
                "payMethodListStr", "[{\"payMethod\":\"21\"}]"));
        JSONObject rel = ok(post(rest, C + "/query/cashier/rel/payMethod", "cashierTemplate", template));
        // After 21 is removed, only 11 is left, checked by its display name.
        assertThat(rel.getJSONArray("codePayMethodList")).extracting(m -> ((JSONObject) m).getString("payMethodName")).containsExactly("微信二维码支付");

        ok(post(rest, C + "/update/cashierTemplate/disable", "cashierTemplate", template, "OperId", OPER));
        // flag reads 0 after the disable call; reqWayName is the display name of the template's
        // reqWay.
        JSONObject row = ok(post(rest, C + "/query/cashierInfWithPage", "cashierTemplateName", tag)).getJSONArray("rows").getJSONObject(0);
        assertThat(row.getString("flag")).isEqualTo("0");
        assertThat(row.getString("reqWayName")).isEqualTo("PC支付");

        ok(post(rest, C + "/delCashierTemplate/baseInfoAndPayMethod", "cashierTemplate", template, "operId", OPER));
        assertThat(ok(post(rest, C + "/query/cashierInfWithPage", "cashierTemplateName", tag)).getIntValue("recordsTotal")).isZero();
        // Zero totals on both queries show that the template and its pay-method rows are both
        // gone.
        assertThat(ok(post(rest, C + "/query/cashier/rel/payMethod/withPage", "cashierTemplate", template)).getIntValue("recordsTotal")).isZero();
    }
}
