/*
 * Posts a pay request with pay method 12 for a cashier order to the NativePayAbilityService
 * dealPay ability route. It then checks the answer's result code, the timestamp inside wxDataBo,
 * and the pay method recorded on the order's pay transaction.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Rules of the ability routes in pay/ability/impl that the pay jobs run through. */
class AbilityRulesTest extends PayApiFixture {

    /**
     * Prefix of the ability routes; the service's simple name and method are appended, as in
     * NativePayAbilityService/dealPay.
     */
    private static final String ABILITY = "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.";

    @Test
    void nativeWxAppPayAnswersTheSignedTimestamp() throws Exception {
        String mchId = unique("mchN");
        payMethod("slipN", 1, 12, Map.of("appid", "wx" + mchId, "native_appid", "wxN" + mchId, "mchid", mchId, "signkey", "MERCHANT_KEY"));
        String outOrderId = unique("sn");
        String orderId = cashierOrder(outOrderId);
        JSONObject rsp = JSON.parseObject(rest.postForObject(ABILITY + "NativePayAbilityService/dealPay",
                Map.of("busiId", "" + busiId, "outOrderId", outOrderId, "payMethod", "12"), String.class));
        assertThat(rsp.getString("payResultCode")).as(rsp.toJSONString()).isEqualTo("SUCCESS");
        // Ten digits fit a timestamp in whole epoch seconds; a millisecond value would have
        // thirteen.
        assertThat(rsp.getJSONObject("wxDataBo").getString("timestamp")).matches("\\d{10}");
        // The order id from cashierOrder is parsed to long for the query, and the pay transaction
        // must carry pay method 12.
        assertThat(jdbc.queryForObject("SELECT PAY_METHOD FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", Long.class, Long.parseLong(orderId))).isEqualTo(12L);
    }
}
