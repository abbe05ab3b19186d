/*
 * Exercises store handling for a merchant through the routes under S and their /webjars/payweb
 * copies. A store is refused until the merchant is linked to a business system; then stores are
 * added, paged, renamed and deleted, and a merchant created with flag 0 gets none.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.MerchantJobSupport.OPER;
import static com.zenronix.payment.jobs.MerchantJobSupport.busiSystemWithReqWay;
import static com.zenronix.payment.jobs.MerchantJobSupport.mainMerchant;
import static com.zenronix.payment.jobs.MerchantJobSupport.ok;
import static com.zenronix.payment.jobs.MerchantJobSupport.post;
import static com.zenronix.payment.jobs.MerchantJobSupport.tag;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/** The stores of a merchant (/pay/rest/pInfoStore/* and the /webjars/payweb copies). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class StoreJobTest {

    /**
     * The store route prefix; the copies put /webjars/payweb in front of it.
     */
    private static final String S = "/pay/rest/pInfoStore";

    @Autowired
    private TestRestTemplate rest;

    @Test
    void storesOfAMerchantAreAddedPagedRenamedAndDeleted() {
        String tag = tag();
        String merchant = mainMerchant(rest, tag, "1");
        // The link added next is what lets the later inserts succeed: operType 0 with a
        // busiSystemListStr JSON list naming one business system and its request way 1.
        assertThat(post(rest, S + "/insertStoreOfMerchant", "merchantId", merchant, "storeName", tag, "operId", OPER).getString("respCode"))
                .as("a merchant without a business system gets no store").isEqualTo("8888");
        ok(post(rest, "/pay/rest/merchantInfoM/merchantRel/busi/manage", "merchantId", merchant, "operType", "0", "operId", OPER,
                "busiSystemListStr", "[{\"busiId\":\"" + busiSystemWithReqWay(rest, tag) + "\",\"reqWayList\":[\"1\"]}]"));

        String first = ok(post(rest, S + "/insertStoreOfMerchant", "merchantId", merchant, "storeName", tag + "-a", "operId", OPER)).getString("storeId");
        // The second store goes through the /webjars/payweb copy, so the paged query sees stores
        // added by both routes.
        String second = ok(post(rest, "/webjars/payweb" + S + "/insertStoreOfMerchant", "merchantId", merchant, "storeName", tag + "-b",
                "operId", OPER)).getString("storeId");
        // pageSize 1 with two stores: recordsTotal counts both while rows holds only the first
        // page's one row, whose merchantName is the tag the merchant was created with.
        JSONObject page = ok(post(rest, S + "/queryStoreOfMerchant/withPage", "merchantId", merchant, "pageNo", "1", "pageSize", "1"));
        assertThat(page.getIntValue("recordsTotal")).isEqualTo(2);
        assertThat(page.getJSONArray("rows")).hasSize(1);
        assertThat(page.getJSONArray("rows").getJSONObject(0).getString("merchantName")).isEqualTo(tag);

        ok(post(rest, S + "/updateStoreOfMerchant", "merchantId", merchant, "storeId", first, "storeName", tag + "-renamed"));
        ok(post(rest, S + "/deleteStoreOfMerchant", "merchantId", merchant, "storeId", second));
        // After the first store is renamed and the second deleted, one store remains, under its
        // new name.
        JSONObject left = ok(post(rest, S + "/queryStoreOfMerchant/withPage", "merchantId", merchant, "pageNo", "1", "pageSize", "10"));
        assertThat(left.getIntValue("recordsTotal")).isEqualTo(1);
        assertThat(left.getJSONArray("rows").getJSONObject(0).getString("storeName")).isEqualTo(tag + "-renamed");
    }

    @Test
    void aDisabledMerchantGetsNoStore() {
        String tag = tag();
        String merchant = mainMerchant(rest, tag, "0");
        assertThat(post(rest, S + "/insertStoreOfMerchant", "merchantId", merchant, "storeName", tag, "operId", OPER).getString("respCode"))
                .isEqualTo("8888");
        // The query is sent without pageNo and pageSize and still answers with a total of zero.
        assertThat(ok(post(rest, S + "/queryStoreOfMerchant/withPage", "merchantId", merchant)).getIntValue("recordsTotal")).isZero();
    }
}
