package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Job 17, balance step: an order still paying locally that the institution's bill shows as paid is a type-3
 * difference; the run marks the order paid and the difference treated (deal flag 1).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillRulesTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void orderPaidOnlyAtTheInstitutionIsBalancedAndItsDifferenceTreated() throws Exception {
        BillRunChannel ali = BillRunChannel.alipay(ctx, rest, "slipE-ali" + System.nanoTime());
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        long paying = ali.shop.order(123400L, "A00", new Date());
        String payOrderId = "PAYC" + paying;
        jdbc.update("UPDATE P_ORDER_PAY_TRANS SET PAY_METHOD = 20, PAY_ORDER_ID = ? WHERE ORDER_ID = ?", payOrderId, paying);
        ali.payAtAlipay(paying);

        assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/newBill").getString("respCode")).isEqualTo("0000");

        assertThat(ali.config().getString("lastResult")).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ?", String.class, payOrderId)).isEqualTo("A10");
        assertThat(jdbc.queryForList("SELECT DIFF_TYPE, DEAL_FLAG FROM P_BILL_COMPARE_DIFF WHERE PAY_ORDER_ID = ?", payOrderId))
                .extracting(r -> r.get("DIFF_TYPE") + "/" + r.get("DEAL_FLAG")).containsExactly("3/1");
        ali.removeConfig();
    }
}
