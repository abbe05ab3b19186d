/*
 * Drives a business system's encrypted API end to end. Each step posts the fixture's busiCode with
 * encrypted content and reads the decrypted answer under "plain", then checks the answer and,
 * where it matters, the rows in the database. The tests place orders and pay them through the QR
 * code or auth code the gateway answers, then query and refund them. They also cover content
 * signed with the wrong key being refused without an order, the newer cashier query and refund
 * routes, the one-step order URL and order-and-pay calls, and writing a withholding contract.
 * Fixture fields such as busiCode, busiId, merchantId, publicKey, signKey and center identify the
 * business system under test.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;
import com.zenronix.payment.pay.rsa.util.EncodeUtil;

import java.security.KeyPairGenerator;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/** The encrypted {busiCode, content} API of a business system. */
class EncryptedApiTest extends PayApiFixture {

    @Test
    void orderPayQueryRefundAndRefundStatus() throws Exception {
        String outOrderId = unique("e");
        String orderId = encryptedOrder(outOrderId);
        encrypted("uniPayEncrypt", Map.of("oriOutOrderId", outOrderId, "payMethod", "11"));
        // the user asks for the QR code again and pays the second one: the query follows the latest pay request
        JSONObject pay = encrypted("uniPayEncrypt", Map.of("oriOutOrderId", outOrderId, "payMethod", "11")).getJSONObject("plain");
        // The repeated pay request still belongs to the order that encryptedOrder created.
        assertThat(pay.getString("orderId")).isEqualTo(orderId);
        // The same query map is used before and after payment, so only the payment itself can
        // change the status answered.
        Map<String, String> query = Map.of("oriOrderId", outOrderId, "realQueryFlag", "0");
        // Before any QR code is paid, the status is FAIL rather than a pending value.
        assertThat(encrypted("qryStatusEncrypt", query).getJSONObject("plain").getString("payStatus")).isEqualTo("FAIL");

        // payAt is given the QR code URL of the second pay request, and its answer must start with
        // SUCCESS.
        assertThat(payAt(pay.getString("qrCodeUrl"))).startsWith("SUCCESS");
        JSONObject status = encrypted("qryStatusEncrypt", query).getJSONObject("plain");
        assertThat(status.getString("payStatus")).isEqualTo("SUCCESS");
        // The transaction reported is the one from the second pay request, matched by its
        // payOrderId.
        assertThat(status.getString("payOrderId")).isEqualTo(pay.getString("payOrderId"));
        assertThat(status.getString("paymentInsName")).isEqualTo("微信支付");

        String refundOutOrderId = unique("r");
        // Refunds 40 of the paid order under a new refund outer order id. The answer's plain
        // resultCode must be SUCCESS.
        JSONObject refund = encrypted("refundEncrypt", Map.of("oriOutOrderId", outOrderId, "refundOutOrderId", refundOutOrderId,
                "refundFee", "40", "refundReason", "jobsC", "orderType", "06"));
        assertThat(refund.getJSONObject("plain").getString("resultCode")).as(refund.toJSONString()).isEqualTo("SUCCESS");
        // queryRefundStatus takes a JSON body rather than a form, so the content type is set by
        // hand. The refund is looked up by its own refund outer order id.
        HttpHeaders json = new HttpHeaders();
        json.setContentType(MediaType.APPLICATION_JSON);
        JSONObject refundStatus = JSON.parseObject(rest.postForObject("/pay/rest/payPro/queryRefundStatus",
                new HttpEntity<>(JSON.toJSONString(Map.of("busiCode", busiCode, "oriOrderId", refundOutOrderId, "realQueryFlag", "0")), json), String.class));
        assertThat(refundStatus.getString("refundStatus")).as(refundStatus.toJSONString()).isEqualTo("SUCCESS");
        // refundedFee on the order must show the 40 refunded above.
        JSONObject order = JSON.parseObject(rest.getForObject("/pay/rest/payPro/queryOrder?orderId=" + orderId, String.class));
        assertThat(order.getString("refundedFee")).isEqualTo("40");
    }

    @Test
    void alipayRefundTimeIsTheTimeOfTheRefund() throws Exception {
        // A fresh 2048-bit RSA private key is made on each run and stored Base64-encoded as the
        // merchant's private key. The public key stored beside it is the Alipay public key held by
        // the gateway from GatewayStandInSupport.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // Configures the fixture merchant for pay method 20 before the order is placed. The app id
        // is derived from busiCode, so each business system gets its own.
        payMethod("jobsC", 2, 20, Map.of("appid", "alb" + busiCode, "publicKey", GatewayStandInSupport.standIn().getAlipayPublicKey(),
                "privateKey", Base64.getEncoder().encodeToString(generator.generateKeyPair().getPrivate().getEncoded())));
        String outOrderId = unique("a");
        String orderId = encryptedOrder(outOrderId);
        // Pay method 20 with an authCode pays in the same call, so the order is already A10
        // without a separate pay step.
        JSONObject pay = encrypted("uniPayEncrypt", Map.of("oriOutOrderId", outOrderId, "payMethod", "20", "authCode", "280000000000000000"));
        assertThat(orderStatus(orderId)).as(pay.toJSONString()).isEqualTo("A10");

        // Timestamps are taken just before and just after the refund. yyyyMMddHHmmss strings all
        // have the same length, so comparing them as strings orders them in time, and isBetween on
        // strings is enough.
        String before = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        JSONObject refund = encrypted("refundEncrypt", Map.of("oriOutOrderId", outOrderId, "refundOutOrderId", unique("ar"),
                "refundFee", "40", "refundReason", "jobsC", "orderType", "06")).getJSONObject("plain");
        assertThat(refund.getString("tradeTime")).as(refund.toJSONString()).isBetween(before, new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
    }

    @Test
    void contentSignedWithAnotherKeyIsRefusedAndMakesNoOrder() throws Exception {
        String outOrderId = unique("x");
        // The content is a well-formed order encrypted with the right public key, but "not" is
        // prefixed to signKey, so only the signature differs from a genuine request.
        String forged = EncodeUtil.publicEncode(JSON.toJSONString(Map.of("merchantId", "" + merchantId, "outOrderId", outOrderId,
                "totalFee", "100", "reqWay", "1", "detailName", "jobsC")), publicKey, "not" + signKey);
        // form posts straight to orderEncrypt, so the forged content is sent exactly as built.
        JSONObject rsp = form("/pay/rest/payPro/orderEncrypt", Map.of("busiCode", busiCode, "content", forged));
        assertThat(rsp.getString("respCode")).isEqualTo("214011");
        assertThat(rsp.getString("respDesc")).isEqualTo("验证签名不通过");
        // No P_ORDER row exists for this outer order id, showing the refusal happens before any
        // order is written.
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM P_ORDER WHERE BUSI_ID = ? AND OUT_ORDER_ID = ?", Integer.class, busiId, outOrderId)).isZero();
    }

    @Test
    void cashierOrderIsQueriedAndRefundedThroughTheNewRoutes() throws Exception {
        String outOrderId = unique("k");
        // The order is placed for the cashier and paid through the cashier's uniPay with QR code
        // pay method 11, not through the encrypted pay call.
        String orderId = cashierOrder(outOrderId);
        JSONObject pay = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", "11"));
        payAt(pay.getString("qrCode"));
        // The newer query route is given the outer order id both as oriOrderId and as outOrderId.
        JSONObject status = encrypted("queryProOrderStatusNewEncrypt", Map.of("oriOrderId", outOrderId, "outOrderId", outOrderId, "realQueryFlag", "0"));
        assertThat(status.getJSONObject("plain").getString("resultCode")).as(status.toJSONString()).isEqualTo("SUCCESS");

        // The refund names no fee. The check below expects REFUND_FEE 10000 on the order row.
        JSONObject refund = encrypted("refundNewEncrypt", Map.of("oriOrderId", outOrderId, "outOrderId", unique("kr")));
        assertThat(refund.getJSONObject("plain").getString("resultCode")).as(refund.toJSONString()).isEqualTo("SUCCESS");
        // ORDER_ID is compared as a number, so the string order id is parsed first.
        assertThat(jdbc.queryForObject("SELECT REFUND_FEE FROM P_ORDER WHERE ORDER_ID = ?", Long.class, Long.parseLong(orderId))).isEqualTo(10000L);
    }

    @Test
    void orderUrlAndPayInOneStep() throws Exception {
        JSONObject url = encrypted("orderUrlEncrypt", Map.of("merchantId", "" + merchantId, "outOrderId", unique("u"), "totalFee", "100",
                "reqWay", "1", "detailName", "jobsC"));
        // The answered URL is the cashier-desk page under center, with the new order id as its
        // query parameter.
        assertThat(url.getJSONObject("plain").getString("url")).as(url.toJSONString()).startsWith(center + "/pay/rest/cashierDesk/page?orderId=");

        // uniOrderEncrypt places and pays in one call. Its busiRspData must point at the gateway's
        // /standin/wx/pay route.
        JSONObject pay = encrypted("uniOrderEncrypt", Map.of("busiCode", busiCode, "merchantId", "" + merchantId, "outOrderId", unique("o"),
                "totalFee", "100", "reqWay", "1", "detailName", "jobsC", "payMethod", "11", "createIpAddress", "127.0.0.1"));
        assertThat(pay.getJSONObject("plain").getString("busiRspData")).as(pay.toJSONString()).contains("/standin/wx/pay");
    }

    @Test
    void signContractWritesTheContract() {
        // Sent as a plain form, not encrypted. The withholding terms travel as a JSON string in
        // busiReqData, and pay method 29 is used with paymentInsId 2.
        JSONObject rsp = form("/pay/rest/payPro/signContract", Map.of("busiCode", busiCode, "merchantId", "" + merchantId,
                "outOrderId", unique("s"), "totalFee", "100", "reqWay", "1", "detailName", "jobsC", "payMethod", "29", "paymentInsId", "2",
                "busiReqData", JSON.toJSONString(Map.of("productCode", "GENERAL_WITHHOLDING_P", "personalProductCode", "GENERAL_WITHHOLDING_P",
                        "signScene", "INDUSTRY|DEFAULT", "singleAmount", "500", "periodType", "MONTH", "period", "1", "executeTime", "2030-01-01"))));
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        // busiRspData must name the alipay.trade.app.pay method.
        assertThat(rsp.getString("busiRspData")).contains("alipay.trade.app.pay");
        // The contract row written under the answered contractId must point back at the order id
        // given in the same answer.
        assertThat(jdbc.queryForObject("SELECT ORDER_ID FROM PAY_INFO_CONTRACT WHERE CONTRACT_ID = ?", String.class, rsp.getString("contractId")))
                .isEqualTo(rsp.getString("orderId"));
    }
}
