/*
 * Runs today's reconciliation on merchants set up by BillRunChannel for Alipay and checks two
 * outcomes. The first test leaves an order in A00 whose pay order was paid at Alipay. It then
 * checks the config's lastResult, the move of the pay transaction to A10, and a single 3/1
 * difference. The second test uses two merchant numbers, one paid only locally and one paid at
 * both sides. It checks that each gets a P_BILL_RESULT row for today and that every summary
 * verdict follows from its count and fee comparison.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.BillRunChannel.TODAY;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;

/**
 * Balance step: an order still paying locally that the institution's bill shows as paid is a type-3
 * difference; the run marks the order paid and the difference treated (deal flag 1). Summary step: one result row per
 * institution merchant and bill day, whose verdicts say whether both sides agree.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillRulesTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void orderPaidOnlyAtTheInstitutionIsBalancedAndItsDifferenceTreated() throws Exception {
        // The nanoTime-based app id gives this test its own Alipay merchant number and check
        // config.
        BillRunChannel ali = BillRunChannel.alipay(ctx, rest, "slipE-ali" + System.nanoTime());
        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        // A00 keeps the order unpaid on the pay center's side, while Alipay will report it paid.
        long paying = ali.shop.order(123400L, "A00", new Date());
        String payOrderId = "PAYC" + paying;
        // Pay method 20 ties the transaction to the Alipay channel, and the PAYC id matches the
        // out_trade_no that payAtAlipay sends.
        jdbc.update("UPDATE P_ORDER_PAY_TRANS SET PAY_METHOD = 20, PAY_ORDER_ID = ? WHERE ORDER_ID = ?", payOrderId, paying);
        ali.payAtAlipay(paying);

        // respCode 0000 only shows that the run completed; the checks below read what it changed.
        assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/newBill").getString("respCode")).isEqualTo("0000");

        assertThat(ali.config().getString("lastResult")).isEqualTo("1");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER_PAY_TRANS WHERE PAY_ORDER_ID = ?", String.class, payOrderId)).isEqualTo("A10");
        // Exactly one difference row may exist for this pay order, with type 3 and deal flag 1,
        // rendered as 3/1.
        assertThat(jdbc.queryForList("SELECT DIFF_TYPE, DEAL_FLAG FROM P_BILL_COMPARE_DIFF WHERE PAY_ORDER_ID = ?", payOrderId))
                .extracting(r -> r.get("DIFF_TYPE") + "/" + r.get("DEAL_FLAG")).containsExactly("3/1");
        // removeConfig finds the config by this merchant number and deletes it by its configId.
        ali.removeConfig();
    }

    @Test
    void eachMerchantRunLeavesOneSummaryRowAndItsVerdict() throws Exception {
        BillRunChannel unpaid = BillRunChannel.alipay(ctx, rest, "sumE-ali" + System.nanoTime());
        BillRunChannel paid = BillRunChannel.alipay(ctx, rest, "sumE-ali" + System.nanoTime());
        // This order is paid only locally (A10) and never sent to Alipay, so its two sides
        // disagree.
        unpaid.paidOrder();
        // This order is also paid at Alipay, so both sides should agree.
        paid.payAtAlipay(paid.paidOrder());

        assertThat(BillRunChannel.runToday(rest, "/pay/rest/bill/newBill").getString("respCode")).isEqualTo("0000");

        JdbcTemplate jdbc = ctx.getBean(JdbcTemplate.class);
        // Restricting the query to the two merchant numbers ignores rows that other merchants
        // leave for today; each number must have exactly one row.
        assertThat(jdbc.queryForList("SELECT PAYMENT_MCH_ID FROM P_BILL_RESULT WHERE BILL_DATE = ? AND PAYMENT_MCH_ID IN (?, ?)", String.class,
                TODAY, unpaid.mchId, paid.mchId)).containsExactlyInAnyOrder(unpaid.mchId, paid.mchId);
        // Only today is queried, with a page size of 1000, so the day's rows must fit on one page
        // for the checks below.
        JSONArray rows = JSONObject.parseObject(rest.postForObject("/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability."
                + "PayProBillResultDataQryAbilityService/queryData", Map.of("billType", "1", "startDate", TODAY, "endDate", TODAY,
                "pageNo", 1, "pageSize", 1000), String.class)).getJSONObject("data").getJSONArray("rows");
        for (JSONObject r : rows.toJavaList(JSONObject.class)) {
            // The count verdict is 一致 when both pay counts are equal and 不一致 otherwise;
            // Long.equals compares the boxed values by value.
            assertThat(r.getString("countBillResult")).as(r.toJSONString())
                    .isEqualTo(r.getLong("payCenterPayCount").equals(r.getLong("paymentInsPayCount")) ? "一致" : "不一致");
            // compareTo ignores scale, so 12.34 and 12.340 count as the same fee;
            // BigDecimal.equals would not.
            assertThat(r.getString("feeBillResult")).as(r.toJSONString())
                    .isEqualTo(r.getBigDecimal("payCenterPayFee").compareTo(r.getBigDecimal("paymentInsPayFee")) == 0 ? "一致" : "不一致");
        }
        // Both verdicts must occur among the rows, one from the unpaid merchant and one from the
        // paid merchant.
        assertThat(rows).extracting(r -> ((JSONObject) r).getString("feeBillResult")).contains("一致", "不一致");
        unpaid.removeConfig();
        paid.removeConfig();
    }
}
