/*
 * Checks that the two merchant query services filter by merchantType. A main merchant is created
 * under a fresh tag, and both the list service and the paged service are called by name with each
 * type. Both must return exactly one hit for type "1" and none for type "2".
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Values that a bean copy skips (same name, other type) and the routes set by hand. */
class CopyRulesTest extends PayApiFixture {

    /**
     * Prefix of the ability services' HTTP routes. The service and method name are appended by
     * post.
     */
    private static final String API = "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.";

    /**
     * Posts the body as JSON to the prefixed route and parses the answer, which holds the results
     * or a data page.
     */
    private JSONObject post(String path, Map<String, Object> body) {
        return JSON.parseObject(rest.postForObject(API + path, body, String.class));
    }

    @Test
    void merchantQueriesFilterByMerchantType() {
        // A fresh tag keeps the merchantName filter from matching merchants of other runs, so the
        // counts of 1 and 0 hold.
        String tag = MerchantJobSupport.tag();
        MerchantJobSupport.mainMerchant(rest, tag, "1");
        for (String type : new String[] {"1", "2"}) {
            int expected = "1".equals(type) ? 1 : 0;
            JSONObject list = post("PayProQryMerchantInfoListAbilityService/qryMerchantInfos", Map.of("merchantName", tag, "merchantType", type));
            assertThat(list.getJSONArray("merchantInfos")).as(list.toJSONString()).hasSize(expected);
            JSONObject page = post("PayProPageQryMerchantInfoAbilityService/qryMerchantInfos",
                    Map.of("merchantName", tag, "merchantType", type, "pageNo", 1, "pageSize", 10));
            assertThat(page.getJSONObject("data").getJSONArray("rows")).as(page.toJSONString()).hasSize(expected);
        }
    }
}
