/*
 * Calls the payment center's service API over HTTP and checks both the JSON answers and the rows
 * left in the database. Each test tags the rows it makes with unique(...) so runs do not collide.
 * Most tests reuse the business system and merchant held in the fixture's busiId, busiCode and
 * merchantId. Several tests query the tables with jdbc after a refused call to show no partial
 * rows were kept. Answers use two key spellings, rspCode/rspName and respCode/respDesc, depending
 * on the service, and each assertion follows the one its service returns.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/** Rules of the service API: merchant answers read the right dictionary and codes, encrypted calls hand on their business system. */
class AbilityMoreRulesTest extends PayApiFixture {

    /**
     * Prefix of the ability services; post appends 'ServiceName/method'. Tests calling the comb or
     * busi groups write their full path instead.
     */
    private static final String API = "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.";

    /**
     * Sends a flat string map as the request body and parses the answer with fastjson; bodies with
     * nested lists go through rest directly.
     */
    private JSONObject post(String path, Map<String, String> body) {
        return JSON.parseObject(rest.postForObject(API + path, body, String.class));
    }

    @Test
    void merchantInfoNamesItsStateFromTheMerchantStates() {
        String tag = unique("sO");
        // FLAG '2' is written straight into the table, so the flagName in the answer can only come
        // from the service translating that code.
        long id = insert(jdbc, "INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, ?, '2', 1, NOW())", tag, tag);
        JSONObject rsp = post("QueryMerchantInfoAbilityService/queryMerchantInfo", Map.of("merchantId", "" + id));
        // as(...) puts the whole answer into the failure message, so a wrong code shows the
        // service's own description.
        assertThat(rsp.getString("rspCode")).as(rsp.toJSONString()).isEqualTo("0000");
        assertThat(rsp.getString("flagName")).isEqualTo("审批中");
    }

    @Test
    void merchantDetailOfAnInactiveBusinessSystemIsRefused() {
        String tag = unique("sO");
        // State '0' makes this business system the inactive one the refusal is about; the rest of
        // the request uses the fixture's merchant.
        MerchantJobSupport.ok(MerchantJobSupport.post(rest, "/pay/rest/busiSystem/insert/busiSystem/baseInfo", "busiCode", tag, "busiName", tag,
                "callType", "2", "state", "0", "encrypt", "0", "operId", "slipO", "notifyUrl", "http://127.0.0.1/notify"));
        JSONObject rsp = post("PayProQryMerchantInfoDetailAbilityService/qryMerchantDetail", Map.of("busiCode", tag, "merchantId", "" + merchantId));
        assertThat(rsp.getString("respDesc")).as(rsp.toJSONString()).contains("已失效");
        assertThat(rsp.getString("respCode")).isNotEqualTo("0000");
    }

    @Test
    void payMethodsOfAnAccessWayWithoutCashierTemplateAnswerTheFailureCode() {
        // the business system has a cashier template for access way 1 only
        JSONObject rsp = post("PayProQryPayMethodAbilityService/queryPayMethods",
                Map.of("busiCode", busiCode, "merchantId", "" + merchantId, "paymentInsId", "1", "reqWay", "2"));
        // 8888 with the no-template description is the expected answer, rather than an exception
        // or an empty list.
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("8888");
        assertThat(rsp.getString("respDesc")).isEqualTo("未查询到模板信息");
    }

    @Test
    void encryptedSignAgreementHandsOnItsBusinessSystem() throws Exception {
        // busiCode travels in clear beside the encrypted content.
        JSONObject rsp = post("PayProSignAutoDeductEncryptAbilityService/signAgreement",
                Map.of("busiCode", busiCode, "content", encrypt(Map.of("merchantId", "" + merchantId))));
        // the business system passed the plain service's check: the agreement service itself asks for the access way
        assertThat(rsp.getString("respDesc")).as(rsp.toJSONString()).doesNotContain("busiCode").contains("reqWay");
    }

    @Test
    void prepareOrderAndMerchantUpdateAnswerTheirResult() {
        String tag = unique("sP");
        Map<String, String> order = Map.of("busiId", "" + busiId, "busiCode", busiCode, "outOrderId", tag, "merchantId", "" + merchantId,
                "totalFee", "100", "detailName", tag, "redirectUrl", center + "/pay/rest/cashier/result", "ip", "127.0.0.1", "reqWay", "1");
        // The first call with a fresh outOrderId succeeds. The second sends the identical map, so
        // the same outOrderId is refused as a duplicate with 8888.
        assertThat(post("PrepareOrderAbilityService/dealOrder", order).getString("rspCode")).isEqualTo("0000");
        JSONObject again = post("PrepareOrderAbilityService/dealOrder", order);
        assertThat(again.getString("rspCode")).isEqualTo("8888");
        assertThat(again.getString("rspName")).as(again.toJSONString()).contains("重复的外部订单");

        long id = insert(jdbc, "INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, ?, '1', 1, NOW())", tag, tag);
        // WeChat's merchant-number parameter, as MerchantJobTest enters it (a repeat is refused as a duplicate)
        MerchantJobSupport.post(rest, "/pay/rest/paymentIns/insert/paymentIns/payRulePara", "paymentInsId", "1", "parameterCode", "mchid",
                "parameterName", "mchid", "storeType", "1", "noNeedInput", "0", "operId", MerchantJobSupport.OPER);
        // Called through rest rather than post because the body holds nested lists; the attrCode
        // mchid refers to the parameter entered just above.
        JSONObject update = JSON.parseObject(rest.postForObject(API + "UpdateMerchantInfoAbilityService/updateMerchantInfo", Map.of("merchantId", "" + id,
                "merchantName", tag + "b", "flag", "1", "infoBusiList", List.of(Map.of("busiId", "" + busiId, "reqWayList", List.of("1"))),
                "infoPaymentInsList", List.of(Map.of("paymentInsId", "1", "payMethodList", List.of(Map.of("payMethod", "11")),
                        "rulePayParaList", List.of(Map.of("attrCode", "mchid", "attrValue", "MCH" + id))))), String.class));
        assertThat(update.getString("rspCode")).as(update.toJSONString()).isEqualTo("0000");
    }

    @Test
    void aPreparedOrderWhoseOutOrderLinkFailsIsNotKept() {
        String tag = unique("sQ");
        // A fresh business system, made directly in the tables and linked to the fixture merchant
        // for access way 1, so only this test's orders carry its BUSI_ID.
        long busi = insert(jdbc, "INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_CODE, BUSI_NAME, STATE, CREATE_TIME) VALUES (?, ?, '1', NOW())", tag, tag);
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, REQ_WAY, MERCHANT_ID, CREATE_TIME) VALUES (?, '1', ?, NOW())", busi, merchantId);
        // no outOrderId: the order is made, the link busiId/outOrderId cannot be
        rest.postForObject("/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PrepareOrderCombService/dealOrder", Map.of("busiId", "" + busi,
                "busiCode", tag, "merchantId", "" + merchantId, "totalFee", "100", "detailName", tag, "ip", "127.0.0.1", "reqWay", "1"), String.class);
        // The answer is not checked; a count of zero under this BUSI_ID shows the order row was
        // undone when the link step failed.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM P_ORDER WHERE BUSI_ID = ?", Integer.class, busi)).isZero();
    }

    @Test
    void aRefusedMerchantUpdateLeavesTheMerchantAsItWas() {
        String tag = unique("sP");
        long id = insert(jdbc, "INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, ?, '1', 1, NOW())", tag, tag);
        // The merchant starts linked on access way 1 only; the assertions below compare against
        // this row and the original name tag.
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, REQ_WAY, MERCHANT_ID, CREATE_TIME) VALUES (?, '1', ?, NOW())", busiId, id);
        // the business system has no access way 9, so the update is refused after it has begun writing
        JSONObject update = JSON.parseObject(rest.postForObject(API + "UpdateMerchantInfoAbilityService/updateMerchantInfo", Map.of("merchantId", "" + id,
                "merchantName", tag + "b", "flag", "1", "infoBusiList", List.of(Map.of("busiId", "" + busiId, "reqWayList", List.of("9"))),
                "infoPaymentInsList", List.of(Map.of("paymentInsId", "1", "payMethodList", List.of(Map.of("payMethod", "11"))))), String.class));
        assertThat(update.getString("rspCode")).as(update.toJSONString()).isEqualTo("8888");
        // Name and links unchanged after an 8888 show the writes already begun were rolled back,
        // not just that an error was returned.
        assertThat(jdbc.queryForObject("SELECT MERCHANT_NAME FROM P_INFO_MERCHANT WHERE MERCHANT_ID = ?", String.class, id)).isEqualTo(tag);
        assertThat(jdbc.queryForList("SELECT REQ_WAY FROM P_REL_BUSI_SYSTEM_MERCHANT WHERE MERCHANT_ID = ?", String.class, id)).containsExactly("1");
    }

    @Test
    void unencryptedCashierUrlMakesTheMerchantsOrder() {
        String outOrderId = unique("sU");
        // Copied into a HashMap because Map.of takes at most ten pairs and this request needs
        // eleven; ip is the eleventh.
        Map<String, String> req = new HashMap<>(Map.of("busiId", "" + busiId, "merchantId", "" + merchantId, "createOperId", "slipU", "detailName", "slipU",
                "notifyUrl", center + "/pay/rest/payPro/getCallType", "orderType", "01", "outOrderId", outOrderId,
                "redirectUrl", center + "/pay/rest/cashier/result", "totalFee", "100", "reqWay", "1"));
        req.put("ip", "127.0.0.1");
        JSONObject rsp = post("CashierUrlUnencryptedService/cashierPay", req);
        assertThat(rsp.getString("url")).as(rsp.toJSONString()).startsWith(center + "/pay/rest/cashierDesk/page?orderId=");
        // The order row is found by business system and outOrderId and must belong to the fixture
        // merchant.
        assertThat(jdbc.queryForObject("SELECT MERCHANT_ID FROM P_ORDER WHERE BUSI_ID = ? AND OUT_ORDER_ID = ?", Long.class, busiId, outOrderId)).isEqualTo(merchantId);
    }

    @Test
    void addedBusinessSystemKeepsItsCodeEncryptionAndOperator() {
        String tag = unique("sB");
        // Reuses the fixture's template so the new system refers to one that exists;
        // queryForObject throws unless exactly one row matches.
        String template = jdbc.queryForObject("SELECT CASHIER_TEMPLATE FROM P_REL_BUSI_CASHIER WHERE BUSI_ID = ?", String.class, busiId);
        JSONObject rsp = JSON.parseObject(rest.postForObject("/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AddInfoBusiSystemService/addInfoBusiSystem",
                Map.of("busiCode", tag, "busiName", tag, "state", "1", "callType", "3", "encrypt", "1", "createOperId", "slipB",
                        "reqAndTempList", List.of(Map.of("reqWay", "1", "cashierTemplate", template))), String.class));
        assertThat(rsp.getString("rspCode")).as(rsp.toJSONString()).isEqualTo("0000");
        // The stored row must keep encrypt 1 and the creating operator given in the request.
        assertThat(jdbc.queryForMap("SELECT ENCRYPT, CREATE_OPER_ID FROM P_INFO_BUSI_SYSTEM WHERE BUSI_CODE = ?", tag))
                .containsEntry("ENCRYPT", "1").containsEntry("CREATE_OPER_ID", "slipB");
    }

    @Test
    void businessSystemNamingAMissingTemplateIsNotStored() {
        String tag = unique("sB");
        String template = jdbc.queryForObject("SELECT CASHIER_TEMPLATE FROM P_REL_BUSI_CASHIER WHERE BUSI_ID = ?", String.class, busiId);
        // One thousand above the highest template number, so no such template exists.
        String missing = "" + (jdbc.queryForObject("SELECT MAX(CASHIER_TEMPLATE) FROM P_INFO_CASHIER_TEMPLATE", Long.class) + 1000);
        ResponseEntity<String> rsp = rest.postForEntity("/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.AddInfoBusiSystemService/addInfoBusiSystem",
                Map.of("busiCode", tag, "busiName", tag, "state", "1", "callType", "3", "encrypt", "1", "createOperId", "slipB",
                        "reqAndTempList", List.of(Map.of("reqWay", "1", "cashierTemplate", template), Map.of("reqWay", "2", "cashierTemplate", missing))), String.class);
        // Although the first template is valid, the missing second one must keep the whole
        // business system out of the table, as the count below confirms.
        assertThat(rsp.getStatusCode()).as(String.valueOf(rsp.getBody())).isNotEqualTo(HttpStatus.OK);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM P_INFO_BUSI_SYSTEM WHERE BUSI_CODE = ?", Integer.class, tag)).isZero();
    }
}
