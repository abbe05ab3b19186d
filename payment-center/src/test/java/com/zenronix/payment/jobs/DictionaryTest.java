/*
 * Checks the read-only lookup routes of the running application on its fixed port. These cover
 * code lists fetched by type code, the narrower pay-order status and business-system state lists,
 * the pay-method and business-system drop-downs, and the access-address configuration. Every call
 * goes through TradeConsoleOrders.post, which posts key/value pairs and hands back the parsed JSON
 * answer. The business-system drop-down is checked against the busiId of a TradeConsoleOrders
 * built from the application context.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;

/** Code lists, drop-downs and the config lookup. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DictionaryTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void answersCodeListsDropDownsAndAccessAddresses() {
        // This route returns codeList at the top level of the answer. The narrower lists read
        // through codes() keep it under data instead.
        JSONArray status = post(rest, "/pay/rest/pCodeList/queryCodeListByTypeCode", "typeCode", "P_ORDER_ORDER_STATUS").getJSONArray("codeList");
        // Each entry is flattened to "codeValue:codeName", so one contains() checks the value and
        // its label together. Using contains rather than containsOnly lets the list hold further
        // statuses.
        assertThat(status).extracting(c -> ((JSONObject) c).getString("codeValue") + ":" + ((JSONObject) c).getString("codeName"))
                .contains("A10:支付成功", "B10:退款成功");
        // containsOnly means this list may hold A10 and A20 and no other value, in any order.
        assertThat(codes("/pay/rest/pCodeList/porder/status/successAndFail")).containsOnly("A10", "A20");
        assertThat(codes("/pay/rest/pCodeList/busiSystem/state")).contains("1", "0");

        JSONArray methods = post(rest, "/pay/rest/downArrow/getCodePayMethodList").getJSONObject("data").getJSONArray("rows");
        assertThat(methods).extracting(m -> ((JSONObject) m).getString("payMethod") + ":" + ((JSONObject) m).getString("payMethodName"))
                .contains("30:现金支付", "11:微信二维码支付");
        // Its busiId field is the value the business-system drop-down must include, compared as a
        // string.
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        assertThat(post(rest, "/pay/rest/downArrow/getInfoSystemList").getJSONObject("data").getJSONArray("rows"))
                .extracting(b -> ((JSONObject) b).getString("busiId")).contains(String.valueOf(shop.busiId));

        JSONObject ip = post(rest, "/pay/rest/config/getIPConfigInfos");
        assertThat(ip.getString("payAccessIp")).isEqualTo("127.0.0.1");
        assertThat(ip.getString("payContactProjectName")).isEqualTo("payment-center");
    }

    @Test
    void codeListNeedsATypeCode() {
        // The post carries no fields at all, so typeCode is missing and the route must refuse
        // rather than answer an empty list.
        JSONObject rsp = post(rest, "/pay/rest/pCodeList/queryCodeListByTypeCode");
        assertThat(rsp.getString("respCode")).isEqualTo("8888");
        assertThat(rsp.getString("respDesc")).isEqualTo("typeCode不能为空");
    }

    /**
     * Posts to a list route and returns the codeValue of each entry of data.codeList, keeping the
     * order of the answer.
     */
    private java.util.List<String> codes(String path) {
        return post(rest, path).getJSONObject("data").getJSONArray("codeList").stream()
                .map(c -> ((JSONObject) c).getString("codeValue")).collect(java.util.stream.Collectors.toList());
    }
}
