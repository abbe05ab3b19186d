package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** The operator tools under /pay/rest/payPro (resend notice, query bill, clear cache, read a cached value). */
class OperatorToolsTest extends PayApiFixture {

    /**
     * Places an order and asks uniPayEncrypt, keyed by outOrderId, for a WeChat QR link (payMethod
     * 11). It then pays at that link and expects status A10. The id returned is the payment
     * center's orderId, not the business system's outOrderId.
     */
    private String paidOrder(String outOrderId) throws Exception {
        String orderId = encryptedOrder(outOrderId);
        payAt(encrypted("uniPayEncrypt", Map.of("oriOutOrderId", outOrderId, "payMethod", "11")).getJSONObject("plain").getString("qrCodeUrl"));
        assertThat(orderStatus(orderId)).isEqualTo("A10");
        return orderId;
    }

    @Test
    void callSysResendsThePayNoticeToTheBusinessSystem() throws Exception {
        String unpaid = unique("t");
        encryptedOrder(unpaid);
        // An order that was never paid is refused with 8888, so callSys sends no notice for it.
        assertThat(get("/pay/rest/payPro/callSys?busiCode=" + busiCode + "&outOrderId=" + unpaid).getString("respCode")).isEqualTo("8888");

        String outOrderId = unique("t");
        String orderId = paidOrder(outOrderId);
        // Clearing CUST_NOTIFY_MSG first means the SUCCESS checked below must come from this
        // resend and not from the notice sent when the order was paid.
        jdbc.update("UPDATE P_ORDER SET CUST_NOTIFY_MSG = NULL WHERE ORDER_ID = ?", Long.parseLong(orderId));
        JSONObject rsp = get("/pay/rest/payPro/callSys?busiCode=" + busiCode + "&outOrderId=" + outOrderId);
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        // the notice went to the order's notifyUrl, the payment center's own echo receiver /getCallType
        assertThat(jdbc.queryForObject("SELECT CUST_NOTIFY_MSG FROM P_ORDER WHERE ORDER_ID = ?", String.class, Long.parseLong(orderId))).isEqualTo("SUCCESS");
    }

    @Test
    void queryBillListsThePaidOrder() throws Exception {
        String outOrderId = unique("b");
        paidOrder(outOrderId);
        // Both bounds carry a time of day, and the very wide window catches the new order whatever
        // the clock says.
        JSONObject bill = get("/pay/rest/payPro/queryBill?merchantId=" + merchantId + "&requestCode=1&startDate=2000-01-01 00:00:00&endDate=2100-01-01 00:00:00");
        assertThat(bill.getString("respCode")).as(bill.toJSONString()).isEqualTo("0000");
        assertThat(bill.getJSONArray("datas").toJavaList(JSONObject.class))
                .anySatisfy(o -> assertThat(o.getString("outOrderId") + "/" + o.getString("orderStatus")).isEqualTo(outOrderId + "/A10"));
        // The same query with date-only bounds is refused with 8888, so the route needs the full
        // date-and-time form.
        assertThat(get("/pay/rest/payPro/queryBill?merchantId=" + merchantId + "&requestCode=1&startDate=2000-01-01&endDate=2100-01-01")
                .getString("respCode")).isEqualTo("8888");
    }

    @Test
    void clearCacheEmptiesWhatQueryValueReads() throws Exception {
        encryptedOrder(unique("v"));
        // The key is PAY_CACHE_MERCHANT_ID_ followed by the merchant id, for example
        // PAY_CACHE_MERCHANT_ID_42 for merchant 42.
        String key = "/pay/rest/payPro/queryValue?key=PAY_CACHE_MERCHANT_ID_" + merchantId;
        assertThat(get(key).getJSONObject("value").getLongValue("merchantId")).isEqualTo(merchantId);
        assertThat(get("/pay/rest/payPro/clearCache").getString("respCode")).isEqualTo("0000");
        // After clearCache the same key answers with a null value.
        assertThat(get(key).get("value")).isNull();
    }

    @Test
    void queryValueReadsThePayMethodConfigurationUnderTheMerchantAndPayMethodKey() throws Exception {
        paidOrder(unique("k"));
        // The key is PAY_CACHE_MERCHANT_PAYMETHOD_PARA_, then the merchant id, an underscore and
        // the pay method (11). Its detailAttrs hold the attributes the fixture wrote, including
        // signkey MERCHANT_KEY.
        JSONObject value = get("/pay/rest/payPro/queryValue?key=PAY_CACHE_MERCHANT_PAYMETHOD_PARA_" + merchantId + "_11").getJSONObject("value");
        assertThat(value.getJSONObject("detailAttrs").getString("signkey")).isEqualTo("MERCHANT_KEY");
    }

    /**
     * A plain GET on the test server with the body parsed as JSON; these routes take no encrypted
     * content.
     */
    private JSONObject get(String path) {
        return JSON.parseObject(rest.getForObject(path, String.class));
    }
}
