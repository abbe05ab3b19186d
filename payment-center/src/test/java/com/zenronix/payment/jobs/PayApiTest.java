package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;

/** The plain pay API (unified pay, order query, close order, QR link) against the WeChat stand-in. */
class PayApiTest extends PayApiFixture {

    @Test
    void uniPayPaysTheOrderAndOrderQueryFollowsTheChannel() throws Exception {
        String orderId = cashierOrder(unique("p"));
        // The order row must have been written with a creation time.
        assertThat(jdbc.queryForObject("SELECT CREATE_TIME FROM P_ORDER WHERE ORDER_ID = ?", Date.class, Long.parseLong(orderId))).isNotNull();
        JSONObject pay = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", "11"));
        assertThat(pay.getString("rspCode")).as(pay.toJSONString()).isEqualTo("0000");
        assertThat(pay.getString("qrCode")).contains("/standin/wx/pay");
        Map<String, String> query = Map.of("orderId", orderId, "payOrderId", pay.getString("payOrderId"), "payMethod", "11");
        // Before the user pays, the channel reports a status other than SUCCESS.
        assertThat(form("/pay/rest/pay/orderQuery", query).getString("payStatus")).isNotEqualTo("SUCCESS");

        assertThat(payAt(pay.getString("qrCode"))).startsWith("SUCCESS");
        assertThat(form("/pay/rest/pay/orderQuery", query).getString("payStatus")).isEqualTo("SUCCESS");
        assertThat(orderStatus(orderId)).isEqualTo("A10");
        // a paid order is not paid twice
        JSONObject again = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", "11"));
        // A second uniPay on the paid order is refused with 8888.
        assertThat(again.getString("rspCode")).isEqualTo("8888");
        assertThat(again.getString("rspName")).contains("已经支付过");
    }

    @Test
    void bothCloseRoutesCloseTheOrderAtTheChannel() throws Exception {
        String orderId = cashierOrder(unique("c"));
        JSONObject pay = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", "11"));
        JSONObject close = form("/pay/rest/pay/closeOrder", Map.of("orderId", orderId, "payOrderId", pay.getString("payOrderId"), "payMethod", "11"));
        assertThat(close.getString("rspCode")).as(close.toJSONString()).isEqualTo("0000");
        assertThat(payAt(pay.getString("qrCode"))).startsWith("FAIL");

        String outOrderId = unique("q");
        cashierOrder(outOrderId);
        // The second route pair works by busiCode and outOrderId: receive/qrCode starts the
        // payment and close/payOrder closes it.
        JSONObject qr = form("/pay/rest/receive/qrCode", Map.of("busiCode", busiCode, "outOrderId", outOrderId, "payMethod", "11"));
        assertThat(qr.getString("resultCode")).as(qr.toJSONString()).isEqualTo("SUCCESS");
        JSONObject closePay = form("/pay/rest/close/payOrder", Map.of("busiCode", busiCode, "outOrderId", outOrderId));
        assertThat(closePay.getString("rspCode")).as(closePay.toJSONString()).isEqualTo("0000");
        assertThat(payAt(qr.getString("qrCode"))).startsWith("FAIL");
    }

    @Test
    void alipayAppAndWebPayAreRecordedUnderTheirOwnMethods() throws Exception {
        // Cross-joins the merchant's method-29 link with a two-row derived table, copying its
        // parameters to methods 22 and 24 under institution 2 so that both can be paid.
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) "
                + "SELECT 2, MERCHANT_ID, m.PAY_METHOD, PAY_PARA_ID, '1', NOW() FROM P_REL_MERCHANT_PAY_METHOD, (SELECT 22 AS PAY_METHOD UNION SELECT 24) m "
                + "WHERE MERCHANT_ID = ? AND P_REL_MERCHANT_PAY_METHOD.PAY_METHOD = 29", merchantId);
        for (String payMethod : new String[]{"22", "24"}) {
            String orderId = cashierOrder(unique("a"));
            JSONObject pay = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", payMethod));
            assertThat(pay.getString("rspCode")).as(pay.toJSONString()).isEqualTo("0000");
            // queryForMap needs exactly one trans row per order. PAY_METHOD is compared as a Long,
            // matching the numeric column.
            assertThat(jdbc.queryForMap("SELECT PAY_ORDER_ID, PAY_METHOD FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", Long.parseLong(orderId)))
                    .containsEntry("PAY_ORDER_ID", pay.getString("payOrderId")).containsEntry("PAY_METHOD", Long.valueOf(payMethod));
        }
    }

    @Test
    void aDirectOrderWhoseBusiReqDataHasANullFieldIsPlaced() {
        JSONObject order = new JSONObject();
        order.put("busiCode", busiCode);
        order.put("merchantId", "" + merchantId);
        order.put("outOrderId", unique("d"));
        order.put("totalFee", "100");
        order.put("payMethod", "11");
        order.put("detailName", "jobsC");
        // busiReqData is a JSON string with a null field, and the order must still be placed.
        order.put("busiReqData", "{\"attach\":null}");
        // dealOrder takes an unencrypted JSON body with busiCode inside it, unlike the form
        // routes.
        JSONObject placed = JSONObject.parseObject(rest.postForObject("/pay/rest/payPro/dealOrder", order, String.class));
        assertThat(placed.getString("respCode")).as(placed.toJSONString()).isEqualTo("0000");
    }

    @Test
    void uniPayRefusesAPayMethodTheMerchantHasNoParametersFor() throws Exception {
        String orderId = cashierOrder(unique("n"));
        // No test links method 21 to this merchant, so uniPay answers 8888 and writes no pay
        // transaction.
        JSONObject pay = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", "21"));
        assertThat(pay.getString("rspCode")).isEqualTo("8888");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", Integer.class, Long.parseLong(orderId))).isZero();
    }
}
