/*
 * Checks two console rules over HTTP on the configured port. The reconciliation-difference query
 * is posted to each of two route prefixes with no dates, and each answer must be respCode 8888
 * with a start-date-empty message. The HCX lookup test writes its rows directly with JdbcTemplate,
 * all keyed by one number, and expects respCode 0000. It also expects corpNameAccept to come from
 * the pay parameter attribute and corpNameCore from the order parameter.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Console controller rules: a rejected reconciliation-difference query answers failure on both twins,
 * and the HCX merchant/purchaser lookup reads the merchant query's result code and returns both company names.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class WebRulesTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void differenceQueryWithoutDatesIsRefusedOnBothRoutes() {
        // The same difference query is sent under both prefixes; .as(base) names the failing route
        // in an assertion message.
        for (String base : new String[] {"/pay/rest", "/webjars/payweb/pay/rest"}) {
            JSONObject rsp = post(rest, base + "/accountBalanceM/query/billCompare/difference", "busiId", "1");
            assertThat(rsp.getString("respDesc")).as(base).contains("起始日期为空");
            assertThat(rsp.getString("respCode")).as(base).isEqualTo("8888");
        }
    }

    @Test
    void hcxMerchantAndPurchaserInfoGivesAcceptAndCoreNames() {
        // One number serves as the business, merchant, pay-parameter and order id for every row
        // below.
        long id = System.nanoTime() % 1000000000000L;
        jdbc.update("INSERT INTO P_INFO_BUSI_SYSTEM (BUSI_ID, BUSI_CODE, BUSI_NAME, STATE, CREATE_TIME) VALUES (?, ?, 'slipI hcx', '1', NOW())", id, "SI" + id);
        jdbc.update("INSERT INTO P_INFO_MERCHANT (MERCHANT_ID, MERCHANT_NAME, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, 'slipI hcx', '1', 1, NOW())", id);
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, MERCHANT_ID, REQ_WAY, CREATE_TIME) VALUES (?, ?, '1', NOW())", id, id);
        // Pay parameter under payment institution 6, linked to the merchant through pay method 61.
        jdbc.update("INSERT INTO P_INFO_PAY_PARA (PAY_PARA_ID, PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES (?, 'hcx', 6, '1', NOW())", id);
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) VALUES (6, ?, 61, ?, '1', NOW())", id, id);
        // This attribute value is expected back as corpNameAccept.
        jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE) VALUES (?, 'corpNameAccept', 'Accept slipI')", id);
        // Inserts the rule for institution 6 and corpNameAccept only when it is missing. The row
        // is not keyed by this test's id, so repeated runs leave a single copy.
        jdbc.update("INSERT INTO P_RULE_PAY_PARA (PAYMENT_INS_ID, PARAMETER_CODE, PARAMETER_NAME, STORE_TYPE, NO_NEED_INPUT, CREATE_TIME) SELECT 6, 'corpNameAccept', "
                + "'accepting company', '1', '0', NOW() FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM P_RULE_PAY_PARA WHERE PAYMENT_INS_ID = 6 AND PARAMETER_CODE = 'corpNameAccept')");
        // Only this parameter row carries the order id; the test writes no P_ORDER row for it.
        jdbc.update("INSERT INTO P_REL_ORDER_PARAM (ORDER_ID, PARAM_KEY, PARAM_VALUE, STATUS, CREATE_TIME) VALUES (?, 'corpNameCore', 'Core slipI', 1, NOW())", id);

        JSONObject rsp = post(rest, "/pay/rest/hcx/query/merchantAndPurchaserInfo", "merchantId", String.valueOf(id), "orderId", String.valueOf(id));
        // On failure, the whole answer is printed so that the failing code can be seen.
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        assertThat(rsp.getJSONObject("data").getString("corpNameAccept")).isEqualTo("Accept slipI");
        assertThat(rsp.getJSONObject("data").getString("corpNameCore")).isEqualTo("Core slipI");
    }
}
