package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** Rules of the service API (job 21): merchant answers read the right dictionary and codes, encrypted calls hand on their business system. */
class AbilityMoreRulesTest extends PayApiFixture {

    private static final String API = "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.";

    private JSONObject post(String path, Map<String, String> body) {
        return JSON.parseObject(rest.postForObject(API + path, body, String.class));
    }

    @Test
    void merchantInfoNamesItsStateFromTheMerchantStates() {
        String tag = unique("sO");
        long id = insert(jdbc, "INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, ?, '2', 1, NOW())", tag, tag);
        JSONObject rsp = post("QueryMerchantInfoAbilityService/queryMerchantInfo", Map.of("merchantId", "" + id));
        assertThat(rsp.getString("rspCode")).as(rsp.toJSONString()).isEqualTo("0000");
        assertThat(rsp.getString("flagName")).isEqualTo("审批中");
    }

    @Test
    void merchantDetailOfAnInactiveBusinessSystemIsRefused() {
        String tag = unique("sO");
        MerchantJobSupport.ok(MerchantJobSupport.post(rest, "/pay/rest/busiSystem/insert/busiSystem/baseInfo", "busiCode", tag, "busiName", tag,
                "callType", "2", "state", "0", "encrypt", "0", "operId", "slipO", "notifyUrl", "http://127.0.0.1/notify"));
        JSONObject rsp = post("PayProQryMerchantInfoDetailAbilityService/qryMerchantDetail", Map.of("busiCode", tag, "merchantId", "" + merchantId));
        assertThat(rsp.getString("respDesc")).as(rsp.toJSONString()).contains("已失效");
        assertThat(rsp.getString("respCode")).isNotEqualTo("0000");
    }

    @Test
    void encryptedSignAgreementHandsOnItsBusinessSystem() throws Exception {
        JSONObject rsp = post("PayProSignAutoDeductEncryptAbilityService/signAgreement",
                Map.of("busiCode", busiCode, "content", encrypt(Map.of("merchantId", "" + merchantId))));
        // the business system passed the plain service's check: the agreement service itself asks for the access way
        assertThat(rsp.getString("respDesc")).as(rsp.toJSONString()).doesNotContain("busiCode").contains("reqWay");
    }
}
