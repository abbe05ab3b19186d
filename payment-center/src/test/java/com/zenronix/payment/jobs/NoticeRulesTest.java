/*
 * Sends the reconciliation-result query to the running server on its defined port, first with no
 * busiId and then with busiId 1. The first must come back with respCode 8888 and a description
 * about the empty business-system ID, and the second with 0000.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/**
 * Rules of the 008 console routes read with the notice controllers: a refused reconciliation-result query
 * answers failure, an accepted one success.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class NoticeRulesTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void billCompareResultWithoutBusiIdIsRefused() {
        // The call passes only a path, so the form sent carries no busiId pair at all.
        JSONObject refused = post(rest, "/pay/rest/accountBalanceM/query/billCompare/result");
        assertThat(refused.getString("respDesc")).contains("业务系统ID为空");
        assertThat(refused.getString("respCode")).isEqualTo("8888");

        // The same route with a busiId gets past the empty-id check and answers 0000.
        assertThat(post(rest, "/pay/rest/accountBalanceM/query/billCompare/result", "busiId", "1").getString("respCode")).isEqualTo("0000");
    }
}
