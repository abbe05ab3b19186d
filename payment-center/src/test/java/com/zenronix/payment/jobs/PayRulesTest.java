/*
 * Tests rules of the pay routes that branch on a pay method code, using the merchant, business
 * system and pay methods that PayApiFixture provides. Most tests write rows directly as the pay
 * routes would leave them: payTrans for pay rows, or extra merchant pay method relations. They
 * then call an ability service through post, a /pay/rest route through form, or an encrypted
 * query, and check the answer's code or text. One test sets up UnionPay merchant info from two
 * threads and checks that the certificate path a thread reads is the one it set itself.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.sdk.unionpay.SdkConfig;
import com.zenronix.payment.pay.util.CertUtils;
import com.zenronix.payment.pay.util.UnionPayAcpSdkConfigUtils;

import java.io.ByteArrayInputStream;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;

/** Rules of the pay flow where a pay method code (a Long) decides a branch: the branch must be taken for that code. */
class PayRulesTest extends PayApiFixture {

    /**
     * Prefix of the ability service routes; post appends the service and method name.
     */
    private static final String API = "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.";

    @Autowired
    private FileClient files;
    @Autowired
    private PayPropertiesVo payProperties;

    /**
     * Posts the map as the request body and parses the text answer as JSON.
     */
    private JSONObject post(String path, Map<String, String> body) {
        return JSON.parseObject(rest.postForObject(API + path, body, String.class));
    }

    /** a pay flow of the order with this pay method and state, as the pay route writes it */
    private void payTrans(String orderId, long payMethod, String status, String payMsg) {
        // Each pay row gets a new pay order id and a fee of 10000. The order id arrives as the
        // String the fixture returns and is stored as a number.
        jdbc.update("INSERT INTO P_ORDER_PAY_TRANS (PAY_ORDER_ID, ORDER_ID, BUSI_ID, MERCHANT_ID, PAY_METHOD, PAY_FEE, ORDER_STATUS, PAY_MSG, CREATE_TIME) "
                + "VALUES (?, ?, ?, ?, ?, 10000, ?, ?, NOW())", unique("SA"), Long.parseLong(orderId), busiId, merchantId, payMethod, status, payMsg);
    }

    @Test
    void wxAppletOrdersAreQueriedWithTheAppletAppId() throws Exception {
        // Reuses the parameters of the merchant's method 11 for method 15. The insert runs only
        // when the merchant has no method 15 yet, so a rerun against the same merchant adds no
        // second row.
        long para = jdbc.queryForObject("SELECT PAY_PARA_ID FROM P_REL_MERCHANT_PAY_METHOD WHERE MERCHANT_ID = ? AND PAY_METHOD = 11", Long.class, merchantId);
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) "
                + "SELECT 1, ?, 15, ?, '1', NOW() FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM P_REL_MERCHANT_PAY_METHOD WHERE MERCHANT_ID = ? AND PAY_METHOD = 15)",
                merchantId, para, merchantId);
        String outOrderId = unique("sa");
        payTrans(encryptedOrder(outOrderId), 15, "A00", null);
        // the merchant's own appid is not the mini-program's: the query needs appletAppId
        JSONObject rsp = encrypted("qryStatusEncrypt", Map.of("oriOrderId", outOrderId, "realQueryFlag", "1"));
        assertThat(rsp.getString("respDesc")).as(rsp.toJSONString()).contains("appletAppId");
    }

    @Test
    void aFailedCashPayIsAnsweredFromItsOwnMessage() throws Exception {
        String outOrderId = unique("sc");
        String orderId = encryptedOrder(outOrderId);
        // Both the order and its pay row are A20. The query construction row links busiId and the
        // out order id to the order id.
        jdbc.update("UPDATE P_ORDER SET ORDER_STATUS = 'A20' WHERE ORDER_ID = ?", Long.parseLong(orderId));
        jdbc.update("INSERT INTO P_ORDER_QUERY_CONSTRUCTION (BUSI_ID, OUT_ORDER_ID, ORDER_ID) VALUES (?, ?, ?)", busiId, outOrderId, Long.parseLong(orderId));
        // Pay method 30 with its own PAY_MSG. The message contains the out order id, so a matching
        // resultMsg can only come from this row.
        payTrans(orderId, 30, "A20", "cash refused " + outOrderId);
        JSONObject rsp = post("ExternalQueryAbilitySerive/dealQuery", Map.of("busiCode", busiCode, "busiId", "" + busiId,
                "outOrderId", outOrderId, "oriOrderId", outOrderId));
        assertThat(rsp.getString("resultCode")).as(rsp.toJSONString()).isEqualTo("FAIL");
        assertThat(rsp.getString("resultMsg")).isEqualTo("cash refused " + outOrderId);
    }

    @Test
    void cnncRealPayNeedsANotifyUrlAndACnncOrder() throws Exception {
        // The first request leaves out notifyUrl and is refused with 214035 for it, even though
        // its original order does not exist either.
        JSONObject rsp = post("PayProRealPayAbilityService/dealRealPay", Map.of("busiCode", busiCode, "merchantId", "" + merchantId,
                "outOrderId", unique("sr"), "oriOutOrderId", unique("so"), "payMethod", "161"));
        assertThat(rsp.getString("respCode")).isEqualTo("214035");
        assertThat(rsp.getString("respDesc")).as(rsp.toJSONString()).contains("notifyUrl");
        // 161 is a real-pay method: the request goes on to the certified order, here one paid by WeChat
        String outOrderId = unique("so");
        payTrans(encryptedOrder(outOrderId), 11, "A10", null);
        // This time notifyUrl is a route of the running center and the original order exists, paid
        // by method 11.
        rsp = post("PayProRealPayAbilityService/dealRealPay", Map.of("busiCode", busiCode, "merchantId", "" + merchantId,
                "outOrderId", unique("sr"), "oriOutOrderId", outOrderId, "payMethod", "161", "notifyUrl", center + "/pay/rest/payPro/getCallType"));
        assertThat(rsp.getString("respDesc")).as(rsp.toJSONString()).contains("非特殊支付方式");
    }

    @Test
    void unionPayOrderQueryAnswersTheChannelsAnswer() throws Exception {
        // The certificate file name stored for the merchant's method 11 serves as every UnionPay
        // certificate of the new method 110.
        String cert = jdbc.queryForObject("SELECT a.ATTR_VALUE FROM P_INFO_PAY_PARA_ATTR a JOIN P_REL_MERCHANT_PAY_METHOD r ON r.PAY_PARA_ID = a.PAY_PARA_ID "
                + "WHERE r.MERCHANT_ID = ? AND r.PAY_METHOD = 11 AND a.ATTR_CODE = 'certname'", String.class, merchantId);
        payMethod("slipU", 17, 110, Map.of("merId", "U" + merchantId, "signCert", cert, "signCertPwd", "certpw", "encryptCert", cert, "rootCert", cert, "middleCert", cert));
        String orderId = encryptedOrder(unique("su"));
        payTrans(orderId, 110, "A00", null);
        // Read back, since payTrans generates the pay order id and does not return it.
        String payOrderId = jdbc.queryForObject("SELECT PAY_ORDER_ID FROM P_ORDER_PAY_TRANS WHERE ORDER_ID = ?", String.class, Long.parseLong(orderId));
        JSONObject rsp = form("/pay/rest/pay/orderQuery", Map.of("orderId", orderId, "payOrderId", payOrderId, "payMethod", "110"));
        // the merchant is shared with ChannelPayTest, whose UnionPay notice, query and refund take the merchant's first 110 row
        jdbc.update("DELETE FROM P_REL_MERCHANT_PAY_METHOD WHERE MERCHANT_ID = ? AND PAY_METHOD = 110 AND PAY_PARA_ID IN"
                + " (SELECT PAY_PARA_ID FROM P_INFO_PAY_PARA WHERE PARA_NAME = 'slipU')", merchantId);
        // These checks come after the delete, so a failing one still leaves the merchant without
        // the extra 110 row.
        assertThat(rsp.getString("payStatus")).as(rsp.toJSONString()).isNotNull();
        assertThat(rsp.getString("rspName")).doesNotStartWith("查询支付订单组合服务");
    }

    /** two UnionPay requests of different merchants at once: the first signs with its own certificate, set before the second sets its own */
    @Test
    void concurrentUnionPayMerchantsEachSignWithTheirOwnCertificate() throws Exception {
        // Two one-byte files act as two merchants' certificates; only their differing stored ids
        // matter.
        String first = files.uploadFileByInputStream("jobsC", unique("ua") + ".p12", new ByteArrayInputStream(new byte[] {1}));
        String second = files.uploadFileByInputStream("jobsC", unique("ub") + ".p12", new ByteArrayInputStream(new byte[] {2}));
        // The latches fix the order: first sets its info, second sets its own, then first reads
        // the config it would sign with. Without them the second could run after the read, and the
        // check would prove nothing.
        CountDownLatch firstSet = new CountDownLatch(1);
        CountDownLatch secondSet = new CountDownLatch(1);
        ExecutorService requests = Executors.newFixedThreadPool(2);
        Future<String> firstSigns = requests.submit(() -> {
            UnionPayAcpSdkConfigUtils.setMerInfo(payProperties, files, first, first, first, first, "a");
            firstSet.countDown();
            // Waits at most 10 s for the second thread and reads anyway on timeout.
            secondSet.await(10, TimeUnit.SECONDS);
            return SdkConfig.getConfig().getSignCertPath();
        });
        firstSet.await(10, TimeUnit.SECONDS);
        requests.submit(() -> {
            UnionPayAcpSdkConfigUtils.setMerInfo(payProperties, files, second, second, second, second, "b");
            secondSet.countDown();
        }).get(10, TimeUnit.SECONDS);
        // The path the first thread reads must still be its own certificate's, although the second
        // set another one in between.
        assertThat(firstSigns.get(10, TimeUnit.SECONDS)).isEqualTo(CertUtils.getCertFilePathByCertId(first, files));
        requests.shutdown();
    }

    @Test
    void merchantDetailListsTheAccessWaysOfItsBusinessSystem() {
        // The merchant's first business system must list its access ways, the first of them with
        // reqWay 1.
        JSONObject rsp = post("PayProQryMerchantInfoDetailAbilityService/qryMerchantDetail", Map.of("busiCode", busiCode, "merchantId", "" + merchantId));
        JSONObject busi = rsp.getJSONArray("busiSystemInfo").getJSONObject(0);
        assertThat(busi.getJSONArray("reqWayList")).as(rsp.toJSONString()).isNotNull();
        assertThat(busi.getJSONArray("reqWayList").getJSONObject(0).getString("reqWay")).isEqualTo("1");
    }
}
