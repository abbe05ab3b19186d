/*
 * Sets up a merchant with a bank parameter set straight in the database and checks three flows
 * against the running application. The first is member sign-up followed by authentication and
 * status queries. The second is a status query for a member the bank does not know. The third is
 * an e-pay order paid at the bank's page. Member state is read back from the memberStatus
 * attribute of the merchant's parameter set, which starts at 0. The sign-up's confirmUrl and the
 * order's webUrl are opened the way the merchant or payer would open them, and the order's state
 * is then checked both in P_ORDER and through queryOrder.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import stubs.gateway.PaymentGatewayStandIn;

/**
 * ICBC member sign-up (/pay/rest/payPro/dealMember) registers the merchant with the bank and answers the
 * page where it authenticates; the status query (/qryMemberStatus) reads the bank's status into the merchant's
 * ICBC parameters; an e-pay order (190, /dealOrder) is paid at the bank's page and the bank's notice marks it paid.
 * Requests are signed with icbc.epay.private.key and checked by the stand-in; answers and notices are signed with the
 * stand-in's key (standin.properties), whose public half is icbc.epay.public.key.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class IcbcTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    private static PaymentGatewayStandIn gateway;

    @BeforeAll
    static void startGateway() throws Exception {
        gateway = GatewayStandInSupport.standIn();
    }

    /**
     * The merchant id is also used as the pay-parameter id, so memberStatus can find the attribute
     * by merchant id. The id is the nanosecond clock modulo 10^12, and pay method 190 under
     * institution 19 links the merchant to this parameter set.
     */
    private long icbcMerchant() {
        long id = System.nanoTime() % 1000000000000L;
        jdbc.update("INSERT INTO P_INFO_MERCHANT (MERCHANT_ID, MERCHANT_NAME, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, 'jobsE ICBC', '1', 1, NOW())", id);
        jdbc.update("INSERT INTO P_INFO_PAY_PARA (PAY_PARA_ID, PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, 'icbc', 19, '1', NOW())", id);
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) VALUES (19, ?, 190, ?, '1', NOW())", id, id);
        // The sign-up details the bank needs. memberStatus starts at "0", and a failed query must
        // leave it at that value.
        String[][] attrs = {{"unifyId", "91110000MA01"}, {"legalPersion", "Li"}, {"legalPersonID", "110101199001010011"}, {"dealName", "Wang"},
            {"dealTelephone", "13800000000"}, {"accBankFlag", "1"}, {"accountNo", "6222000011112222"}, {"accountName", "jobsE"},
            {"bankNo", "102100099996"}, {"icbcBankName", "ICBC"}, {"memberStatus", "0"}};
        for (String[] attr : attrs) {
            jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE) VALUES (?, ?, ?)", id, attr[0], attr[1]);
        }
        return id;
    }

    /**
     * Looks up by PAY_PARA_ID, which icbcMerchant set equal to the merchant id.
     */
    private String memberStatus(long merchantId) {
        return jdbc.queryForObject("SELECT ATTR_VALUE FROM P_INFO_PAY_PARA_ATTR WHERE PAY_PARA_ID = ? AND ATTR_CODE = 'memberStatus'", String.class, merchantId);
    }

    @Test
    void signUpThenAuthenticateAndQueryTheMemberStatus() {
        long merchantId = icbcMerchant();
        JSONObject req = new JSONObject();
        req.put("merchantId", merchantId);
        // operType 1 goes with the sign-up request. The unknown-member test sends no dealMember at
        // all.
        req.put("operType", 1);
        JSONObject signedUp = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/dealMember", req, String.class));
        assertThat(signedUp.getString("respCode")).as(signedUp.toJSONString()).isEqualTo("0000");

        JSONObject query = new JSONObject();
        query.put("merchantId", merchantId);
        JSONObject waiting = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/qryMemberStatus", query, String.class));
        // Right after sign-up the bank answers status 3, and the query copies "3" into
        // memberStatus.
        assertThat(waiting.getInteger("status")).as(waiting.toJSONString()).isEqualTo(3);
        assertThat(memberStatus(merchantId)).isEqualTo("3");

        // the merchant opens the confirmation page the bank answered and authenticates
        assertThat(rest.getForObject(signedUp.getString("confirmUrl"), String.class)).isEqualTo("authenticated");
        // After authenticating at confirmUrl, the query answers 0000 and memberStatus becomes "1".
        JSONObject normal = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/qryMemberStatus", query, String.class));
        assertThat(normal.getString("respCode")).isEqualTo("0000");
        assertThat(memberStatus(merchantId)).isEqualTo("1");
    }

    @Test
    void theStatusStaysWhenTheBankDoesNotKnowTheMember() {
        long merchantId = icbcMerchant();
        JSONObject req = new JSONObject();
        req.put("merchantId", merchantId);
        // Without a sign-up the bank does not know this merchant. The query is refused with 8888
        // and memberStatus keeps its starting "0".
        JSONObject unknown = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/qryMemberStatus", req, String.class));
        assertThat(unknown.getString("respCode")).isEqualTo("8888");
        assertThat(memberStatus(merchantId)).isEqualTo("0");
    }

    /** e-pay (190): the order waits until the payer pays at the bank's page; the bank's notice marks it paid (A10) */
    @Test
    void directOrderIsPaidAtTheBanksPageAndItsNoticeMarksItPaid() {
        long merchantId = icbcMerchant();
        String busiCode = "ICBC" + merchantId;
        // The business system reuses the merchant's id, and its busiCode is "ICBC" followed by
        // that id.
        jdbc.update("INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_ID, BUSI_CODE, BUSI_NAME, STATE, CREATE_TIME) VALUES (?, ?, 'jobsE', '1', NOW())", merchantId, busiCode);
        JSONObject order = new JSONObject();
        order.put("busiCode", busiCode);
        order.put("merchantId", merchantId);
        order.put("outOrderId", "icbc" + System.nanoTime());
        order.put("totalFee", "4500");
        order.put("payMethod", "190");
        order.put("detailName", "bolts");
        // The payer's account travels as a JSON string in busiReqData.
        order.put("busiReqData", "{\"payerAccNo\":\"6222000033334444\",\"payerAccName\":\"buyer\"}");
        JSONObject placed = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/dealOrder", order, String.class));
        // This answer carries its result under rspCode rather than respCode.
        assertThat(placed.getString("rspCode")).as(placed.toJSONString()).isEqualTo("0000");
        String orderId = placed.getString("orderId");
        // queryOrder is posted as a form with realQueryFlag 1. The same map is sent before and
        // after payment.
        MultiValueMap<String, String> query = new LinkedMultiValueMap<>();
        query.add("orderId", orderId);
        query.add("realQueryFlag", "1");
        assertThat(JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/queryOrder", query, String.class)).getString("payStatus")).isEqualTo("PAYING");

        // busiRspData is a JSON string whose webUrl is the bank's pay page, and fetching it plays
        // the payer paying there.
        String page = rest.getForObject(JSONObject.parseObject(placed.getString("busiRspData")).getString("webUrl"), String.class);

        // The page answer must report return_code 0.
        assertThat(page).contains("\"return_code\":0");
        // Once the page has answered, the bank's notice has already been handled. The order is
        // A10, and the pay transaction's PAY_NOTIFY_TRANS_ID equals the payOrderId from the order
        // answer.
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE ORDER_ID = ?", String.class, orderId)).isEqualTo("A10");
        assertThat(jdbc.queryForObject("SELECT PAY_NOTIFY_TRANS_ID FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", String.class, orderId)).isEqualTo(placed.getString("payOrderId"));
        assertThat(JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/queryOrder", query, String.class)).getString("payStatus")).isEqualTo("SUCCESS");
    }
}
