/*
 * Drives the console's trade endpoints over HTTP against a server on its configured port. Each
 * test builds its own TradeConsoleOrders, so the queries pick out that test's rows by its unique
 * out order id, order id or operator. Fees are written in the stored unit, and the list, dashboard
 * and refund-list answers are expected as that value divided by 100, while the order detail
 * reports the raw value. Validation refusals are read from respCode and respDesc at the top level
 * of the answer; cancel results are read from resultCode and resultMsg inside data.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;

/** The console's order queries, dashboard and cancel order (/pay/rest/tradeM/*). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class TradeConsoleTest {

    /**
     * Every endpoint in this class is addressed relative to this prefix.
     */
    private static final String T = "/pay/rest/tradeM";

    @Autowired
    private TestRestTemplate rest;

    /**
     * Passed to TradeConsoleOrders, which takes its JdbcTemplate and mappers from it.
     */
    @Autowired
    private ApplicationContext ctx;

    @Test
    void listsAPaidOrderAndCancelsItWithAFullRefund() {
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        // Status "A10" is the paid status (the list shows it as 支付成功). 123400 in the stored unit
        // is listed as "1234" (123400 / 100).
        long orderId = shop.order(123400L, "A10", new Date());
        String outOrderId = "jobsB-out-" + orderId;

        // outOrderId is unique to this order, so the first row is the order just written.
        JSONObject row = post(rest, T + "/query/porder/all", "outOrderId", outOrderId).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        assertThat(row.getString("orderId")).isEqualTo(String.valueOf(orderId));
        assertThat(row.getString("payMethod")).isEqualTo("现金支付");
        assertThat(row.getString("orderStatus")).isEqualTo("支付成功");
        assertThat(row.getString("totalFee")).isEqualTo("1234");

        // The cancel refunds the full amount; transactionsId is the refund order's id, and the
        // refund queries below look that id up.
        JSONObject cancel = post(rest, T + "/cancel/order", "orderId", orderId).getJSONObject("data");
        assertThat(cancel.getString("resultCode")).isEqualTo("SUCCESS");
        String refundId = cancel.getString("transactionsId");

        JSONObject refund = post(rest, T + "/refund/order/all", "orderId", refundId).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
        assertThat(refund.getString("orderStatus")).isEqualTo("B10");
        assertThat(refund.getString("refundFee")).isEqualTo("1234");
        JSONObject detail = post(rest, T + "/query/refund/order/detail", "orderId", refundId).getJSONObject("data").getJSONObject("porderRefundBo");
        // The refund's outRefundNo is the original order's out order id.
        assertThat(detail.getString("outRefundNo")).isEqualTo(outOrderId);
        // The detail reports refundFee in the stored unit, 123400, where the refund list above
        // showed "1234".
        assertThat(post(rest, T + "/query/porder/all/detail", "orderId", orderId).getJSONObject("data")
                .getJSONObject("pmcPayOrderInfoQryBusiBo").getLong("refundFee")).isEqualTo(123400L);

        // After a full refund, a second cancel returns FAIL with a message saying nothing is left
        // to refund.
        JSONObject again = post(rest, T + "/cancel/order", "orderId", orderId).getJSONObject("data");
        assertThat(again.getString("resultCode")).isEqualTo("FAIL");
        assertThat(again.getString("resultMsg")).contains("无可退金额");
    }

    /** The refund order detail pages its refund flows and reports their total. */
    @Test
    void refundOrderDetailReportsTheTotalOfItsRefundFlows() {
        long orderId = new TradeConsoleOrders(ctx).order(5000L, "A10", new Date());
        String refundId = post(rest, T + "/cancel/order", "orderId", orderId).getJSONObject("data").getString("transactionsId");

        // Cancelling a 5000 order once creates a single refund flow, so page 1 of size 10 holds
        // one row, and recordsTotal and total are both 1.
        JSONObject detail = post(rest, T + "/query/refund/order/detail", "orderId", refundId, "pageNo", 1, "pageSize", 10).getJSONObject("data");
        assertThat(detail.getJSONArray("rows")).hasSize(1);
        assertThat(detail.getIntValue("recordsTotal")).isEqualTo(1);
        assertThat(detail.getIntValue("total")).isEqualTo(1);
    }

    @Test
    void dashboardCountsOnlyTheOperatorsPaidOrdersOfYesterday() {
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        Date yesterday = new Date(System.currentTimeMillis() - 24L * 3600 * 1000);
        // Of the three orders, only the paid one from yesterday counts. The unpaid A00 order is
        // excluded by its status and today's paid order by its day, so the expected count is 1 and
        // the total is 50000 / 100 = 500. Net income equals total income because nothing is
        // refunded.
        long paid = shop.order(50000L, "A10", yesterday);
        shop.order(70000L, "A00", yesterday);
        shop.order(90000L, "A10", new Date());

        JSONObject income = post(rest, T + "/query/myIncome/yesterday", "operId", shop.operId).getJSONObject("data");
        assertThat(income.getString("incomeNumber")).isEqualTo("1");
        assertThat(income.getString("totalIncomeFee")).isEqualTo("500");
        assertThat(income.getString("netIncomeFee")).isEqualTo("500");

        // Over 3 days, the test expects element 0 of dayIncome to carry the same single 500 order.
        JSONObject day = post(rest, T + "/query/indexPage/incomeTrendChart", "operId", shop.operId, "totalDays", 3)
                .getJSONObject("data").getJSONArray("dayIncome").getJSONObject(0);
        assertThat(day.getString("incomeNumber")).isEqualTo("1");
        assertThat(day.getString("totalIncomeFee")).isEqualTo("500");

        JSONObject mine = post(rest, T + "/query/myOrder", "operId", shop.operId, "orderId", paid).getJSONObject("data");
        assertThat(mine.getIntValue("recordsTotal")).isEqualTo(1);
        assertThat(mine.getJSONArray("rows").getJSONObject(0).getString("payMethodName")).isEqualTo("现金支付");
        // An operator with no orders gets recordsTotal 0 rather than an error.
        assertThat(post(rest, T + "/query/myOrder", "operId", "jobsB-nobody").getJSONObject("data").getIntValue("recordsTotal")).isZero();
    }

    @Test
    void refusesRequestsWithoutTheirKeys() {
        // Each missing key is refused at the top level: a cancel without orderId, myOrder without
        // operId (respCode 8888) and the trend chart without totalDays. Cancelling an A00 order
        // instead returns a data.resultMsg saying it is unpaid.
        assertThat(post(rest, T + "/cancel/order").getString("respDesc")).isEqualTo("订单ID不能为空");
        assertThat(post(rest, T + "/query/myOrder").getString("respCode")).isEqualTo("8888");
        assertThat(post(rest, T + "/query/indexPage/incomeTrendChart", "operId", "x").getString("respDesc")).isEqualTo("统计天数不能为空");
        JSONObject unpaid = post(rest, T + "/cancel/order", "orderId", new TradeConsoleOrders(ctx).order(100L, "A00", new Date())).getJSONObject("data");
        assertThat(unpaid.getString("resultMsg")).contains("未支付");
    }
}
