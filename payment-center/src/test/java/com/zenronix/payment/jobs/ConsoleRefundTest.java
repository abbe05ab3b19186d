/*
 * Tests the console's refund flow against the running service on its defined port.
 * TradeConsoleOrders creates a merchant with orders in given statuses, and the static post helper
 * sends form fields and parses the JSON answer. The first test lists refundable orders, refunds
 * one in full, then checks the refund record, the shrunken list and a refused second refund. The
 * second test checks the messages for an empty, unpaid, unknown or badly dated request.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;

/** The console's refundable-order list and refund button (/pay/web/payPro/{canRefundOrders,refundBtn}). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ConsoleRefundTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void listsTheMerchantsPaidOrdersAndRefundsOneInFull() {
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        // Only the A10 order is paid. The A00 order beside it must be left out of the refundable
        // list.
        long orderId = shop.order(88800L, "A10", new Date());
        shop.order(100L, "A00", new Date());

        JSONObject list = post(rest, "/pay/web/payPro/canRefundOrders", "merchantId", shop.merchantId).getJSONObject("data");
        assertThat(list.getIntValue("recordsTotal")).isEqualTo(1);
        JSONArray rows = list.getJSONArray("rows");
        assertThat(rows).hasSize(1);
        assertThat(rows.getJSONObject(0).getString("orderId")).isEqualTo(String.valueOf(orderId));
        // The list shows the pay method by its display name, "现金支付" (cash payment), not by code.
        assertThat(rows.getJSONObject(0).getString("payMethod")).isEqualTo("现金支付");

        // refundBtn takes only the order id and refunds the whole amount. The refund row below
        // must show 888 for the order created with 88800.
        JSONObject refund = post(rest, "/pay/web/payPro/refundBtn", "orderId", orderId);
        assertThat(refund.getString("respCode")).isEqualTo("0000");
        assertThat(refund.getString("resultCode")).isEqualTo("SUCCESS");

        // The refund is looked up through the trade management route by the shop's busiId. One row
        // in status B10 is expected.
        JSONObject refunds = post(rest, "/pay/rest/tradeM/refund/order/all", "busiId", shop.busiId).getJSONObject("data");
        assertThat(refunds.getIntValue("recordsTotal")).isEqualTo(1);
        assertThat(refunds.getJSONArray("rows").getJSONObject(0).getString("orderStatus")).isEqualTo("B10");
        assertThat(refunds.getJSONArray("rows").getJSONObject(0).getString("refundFee")).isEqualTo("888");

        assertThat(post(rest, "/pay/web/payPro/canRefundOrders", "merchantId", shop.merchantId).getJSONObject("data").getIntValue("recordsTotal")).isZero();
        JSONObject again = post(rest, "/pay/web/payPro/refundBtn", "orderId", orderId);
        // Once fully refunded, the order leaves the list, and a second press is refused with
        // 214016 and "already refunded, no refundable amount".
        assertThat(again.getString("respCode")).isEqualTo("214016");
        assertThat(again.getString("respDesc")).isEqualTo("已退款，无可退金额！");
    }

    @Test
    void refusesOrdersThatCannotBeRefunded() {
        TradeConsoleOrders shop = new TradeConsoleOrders(ctx);
        // Each case is refused with its own message: a missing OrderId ("must not be empty"), an
        // unpaid order ("not paid successfully"), an unknown id (ending "does not exist") and a
        // slash-separated dateBegin (not in the expected format).
        assertThat(post(rest, "/pay/web/payPro/refundBtn").getString("respDesc")).contains("OrderId不能为空");
        assertThat(post(rest, "/pay/web/payPro/refundBtn", "orderId", shop.order(100L, "A00", new Date())).getString("respDesc"))
                .isEqualTo("该订单未支付成功！");
        assertThat(post(rest, "/pay/web/payPro/refundBtn", "orderId", TradeConsoleOrders.uniqueId()).getString("respDesc")).endsWith("不存在");
        assertThat(post(rest, "/pay/web/payPro/canRefundOrders", "dateBegin", "2026/01/01").getString("respDesc")).contains("dateBegin不符合规范");
    }
}
