/*
 * Drives the business-system admin endpoints over HTTP against the application running on its
 * defined port, using MerchantJobSupport's post and ok helpers. The first test takes one system
 * through its whole life: creation returns an RSA public key and a sign key, then come an update,
 * refused access-way inserts, template replacement, a way with two templates, and deletion of the
 * ways and of the system. The second test checks that a refused template change keeps the stored
 * templates. Each test names its rows with a tag() value, and templates and systemRow read the
 * state back through the query endpoints.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.MerchantJobSupport.OPER;
import static com.zenronix.payment.jobs.MerchantJobSupport.cashierTemplate;
import static com.zenronix.payment.jobs.MerchantJobSupport.ok;
import static com.zenronix.payment.jobs.MerchantJobSupport.post;
import static com.zenronix.payment.jobs.MerchantJobSupport.tag;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/** Business systems and their access ways (/pay/rest/busiSystem/* and the /webjars/payweb copies). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BusiSystemJobTest {

    /**
     * Prefix of every endpoint used here; systemRow puts /webjars/payweb in front of it to reach
     * the copy of the query served there.
     */
    private static final String B = "/pay/rest/busiSystem";

    @Autowired
    private TestRestTemplate rest;

    @Test
    void businessSystemGetsKeysAccessWaysAndIsDeleted() {
        String tag = tag();
        JSONObject created = ok(post(rest, B + "/insert/busiSystem/baseInfo", "busiCode", tag, "busiName", tag, "callType", "1", "state", "1",
                "encrypt", "1", "operId", OPER, "notifyUrl", "http://127.0.0.1/notify"));
        String busiId = created.getString("busiId");
        assertThat(created.getString("rsaPublicKey")).isNotEmpty();
        assertThat(created.getString("signKey")).isNotEmpty();

        // isNeedUpdateRsa is 0, so the row read later must still carry the RSA public key from
        // creation, along with the -renamed name and callType 2.
        ok(post(rest, B + "/update/busiSystem/baseInfo", "busiId", busiId, "busiCode", tag, "busiName", tag + "-renamed", "callType", "2",
                "state", "1", "encrypt", "1", "operId", OPER, "isNeedUpdateRsa", "0"));
        String template = cashierTemplate(rest, tag);
        // reqWay 6 is outside the accepted 1-5, so the answer is read directly and must carry
        // respCode 8888 instead of passing through ok.
        assertThat(post(rest, B + "/insert/busiSystem/reqWay", "busiId", busiId, "reqWay", "6", "cashierTemplate", template, "operId", OPER)
                .getString("respCode")).as("access way outside 1-5").isEqualTo("8888");
        ok(post(rest, B + "/insert/busiSystem/reqWay", "busiId", busiId, "reqWay", "2", "cashierTemplate", template, "operId", OPER));
        assertThat(post(rest, B + "/insert/busiSystem/reqWay", "busiId", busiId, "reqWay", "2", "cashierTemplate", template, "operId", OPER)
                .getString("respCode")).as("the same access way twice").isEqualTo("8888");
        String other = cashierTemplate(rest, tag + "-other");
        // The update replaces the way's templates rather than adding to them: afterwards way 2
        // lists only the second template.
        ok(post(rest, B + "/update/busiSystem/reqWay", "busiId", busiId, "reqWay", "2", "cashierTemplate", other, "OperId", OPER));
        assertThat(templates(busiId, "2")).containsExactly(other);
        // a way with two templates, viewed twice (the second view is the cached lookup), is deleted whole
        ok(post(rest, B + "/insert/busiSystem/reqWay", "busiId", busiId, "reqWay", "3", "cashierTemplate", template + "," + other, "operId", OPER));
        assertThat(templates(busiId, "3")).containsExactlyInAnyOrder(template, other);
        assertThat(templates(busiId, "3")).containsExactlyInAnyOrder(template, other);
        ok(post(rest, B + "/delete/busiSystem/reqWay", "busiId", busiId, "reqWay", "3"));

        // By now way 3 is deleted and only way 2 is left, so index 0 of reqWayBoList is way 2 and
        // must carry its display name.
        JSONObject row = systemRow(busiId);
        assertThat(row.getString("busiName")).isEqualTo(tag + "-renamed");
        assertThat(row.getString("callTypeName")).isEqualTo("HTTP调用");
        assertThat(row.getString("rsaPublicKey")).isEqualTo(created.getString("rsaPublicKey"));
        assertThat(row.getJSONArray("reqWayBoList").getJSONObject(0).getString("reqWayName")).isEqualTo("APP支付");

        // Removing way 2 with its template empties reqWayBoList; only then is the system deleted
        // and checked absent from the id-and-name list.
        ok(post(rest, B + "/delete/busiSystem/reqWay", "busiId", busiId, "reqWay", "2", "cashierTemplate", other));
        assertThat(systemRow(busiId).getJSONArray("reqWayBoList")).isEmpty();
        ok(post(rest, B + "/delete/busiSystemInfo", "busiId", busiId));
        assertThat(ok(post(rest, B + "/getAllBusiSystemIdAndName")).getJSONArray("infoBusiBoList"))
                .noneMatch(b -> busiId.equals(((JSONObject) b).getString("busiId")));
    }

    /** A change of an access way's templates with a malformed template id is refused and leaves the templates it had. */
    @Test
    void refusedChangeOfAccessWayTemplatesKeepsTheOldOnes() {
        String tag = tag();
        String busiId = ok(post(rest, B + "/insert/busiSystem/baseInfo", "busiCode", tag, "busiName", tag, "callType", "1", "state", "1",
                "encrypt", "1", "operId", OPER, "notifyUrl", "http://127.0.0.1/notify")).getString("busiId");
        String template = cashierTemplate(rest, tag);
        ok(post(rest, B + "/insert/busiSystem/reqWay", "busiId", busiId, "reqWay", "2", "cashierTemplate", template, "operId", OPER));

        // The list "template,x" holds an id that is not a number; the answer is 8888, and the
        // single old template must still be there, so a refused change is not partly applied.
        assertThat(post(rest, B + "/update/busiSystem/reqWay", "busiId", busiId, "reqWay", "2", "cashierTemplate", template + ",x", "OperId", OPER)
                .getString("respCode")).isEqualTo("8888");
        assertThat(templates(busiId, "2")).containsExactly(template);
    }

    /**
     * Queries every way of the system, takes the first row whose reqWay matches and maps its
     * cashierTemplateList to ids; orElseThrow fails the test when the way has no row.
     */
    private List<String> templates(String busiId, String reqWay) {
        return ok(post(rest, B + "/query/busiSystem/reqWay/cashier", "busiId", busiId)).getJSONArray("rows").stream()
                .map(w -> (JSONObject) w).filter(w -> reqWay.equals(w.getString("reqWay"))).findFirst().orElseThrow()
                .getJSONArray("cashierTemplateList").stream().map(t -> ((JSONObject) t).getString("cashierTemplate")).collect(Collectors.toList());
    }

    /**
     * Takes row 0 of page 1 (size 5), relying on the busiId filter to return just this one system.
     */
    private JSONObject systemRow(String busiId) {
        return ok(post(rest, "/webjars/payweb" + B + "/query/BusiSystemInfo", "busiId", busiId, "pageNo", "1", "pageSize", "5"))
                .getJSONArray("rows").getJSONObject(0);
    }
}
