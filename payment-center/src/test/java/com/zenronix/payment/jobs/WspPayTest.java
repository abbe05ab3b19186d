/*
 * Calls the pay-service endpoint for a WeChat JSAPI order with content encrypted by PayApiFixture.
 * rest, jdbc, busiId, busiCode, merchantId, publicKey, unique, payMethod and encrypt all come from
 * that fixture. The first test configures a pay method and decrypts the answer with the public
 * key. It then recomputes the MD5 pay signature and polls the database until the lookup row for
 * the new order appears. The second test sends goods whose prices do not add up to totalFee and
 * expects a non-OK status and no stored order.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.rsa.util.EncodeUtil;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

/** The WeChat official-account (JSAPI) order of the service API, and the out-order-id lookup row its MQ message writes. */
class WspPayTest extends PayApiFixture {

    @Test
    void officialAccountOrderIsSignedForItsAppIdAndGetsItsLookupRow() throws Exception {
        String tag = unique("wsp");
        // appid and applets_appid get different prefixes, so the check at 303 shows that the
        // official-account id was chosen. signkey MERCHANT_KEY is the key appended when the
        // signature is rebuilt below.
        payMethod("wsp", 1, 14, Map.of("appid", "oa" + tag, "applets_appid", "mini" + tag, "mchid", "mch" + tag, "signkey", "MERCHANT_KEY"));
        String outOrderId = unique("w");
        // busiId is sent as the business code, and the order fields travel only inside the
        // encrypted content.
        JSONObject rsp = JSON.parseObject(rest.postForObject("/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.WspPayOutAbilityService/wspPayAbility",
                Map.of("busiId", busiCode, "content", encrypt(Map.of("merchantId", "" + merchantId, "outOrderId", outOrderId, "totalFee", "100",
                        "reqWay", "4", "openId", "o" + tag, "detailName", "wsp", "ip", "127.0.0.1"))), String.class));
        assertThat(rsp.getString("rspCode")).as(rsp.toJSONString()).isEqualTo("0000");
        JSONObject pay = JSON.parseObject(EncodeUtil.publicDecode(rsp.getString("content"), publicKey));
        assertThat(pay.getString("appId")).as(pay.toJSONString()).isEqualTo("oa" + tag);
        assertThat(pay.getString("packageBody")).startsWith("prepay_id=wx");
        // Rebuilds the signed text with its fields in name order (appId, nonceStr, package,
        // signType, timeStamp), using packageBody as the value of package and adding key at the
        // end.
        String signed = "appId=" + pay.getString("appId") + "&nonceStr=" + pay.getString("nonceStr") + "&package=" + pay.getString("packageBody")
                + "&signType=MD5&timeStamp=" + pay.getString("timeStamp") + "&key=MERCHANT_KEY";
        byte[] md5 = MessageDigest.getInstance("MD5").digest(signed.getBytes(StandardCharsets.UTF_8));
        // %032X prints the digest as 32 uppercase hex digits with leading zeros kept. A digest
        // starting with byte 0x0A therefore gives "0A…" and still matches.
        assertThat(pay.getString("paySign")).isEqualTo(String.format("%032X", new BigInteger(1, md5)));

        // queryForObject throws when there is no row, so this also checks that the order was
        // stored.
        Long orderId = jdbc.queryForObject("SELECT ORDER_ID FROM P_ORDER WHERE BUSI_ID = ? AND OUT_ORDER_ID = ?", Long.class, busiId, outOrderId);
        String lookup = "SELECT COUNT(*) FROM P_ORDER_QUERY_CONSTRUCTION WHERE BUSI_ID = ? AND OUT_ORDER_ID = ? AND ORDER_ID = ?";
        // Polls up to 50 times, 100 ms apart (about 5 seconds), because the lookup row is written
        // later from the MQ message. The loop stops as soon as the count is not 0.
        for (int i = 0; i < 50 && jdbc.queryForObject(lookup, Integer.class, busiId, outOrderId, orderId) == 0; i++) {
            Thread.sleep(100);
        }
        assertThat(jdbc.queryForObject(lookup, Integer.class, busiId, outOrderId, orderId)).isEqualTo(1);
    }

    @Test
    void orderWhoseGoodsDoNotAddUpToItsTotalIsRefusedAndNotStored() throws Exception {
        String outOrderId = unique("w");
        // One good at 60 against a totalFee of 100 does not add up, so the order must be refused.
        ResponseEntity<String> rsp = rest.postForEntity("/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.WspPayOutAbilityService/wspPayAbility",
                Map.of("busiId", busiCode, "content", encrypt(Map.of("merchantId", "" + merchantId, "outOrderId", outOrderId, "totalFee", "100",
                        "reqWay", "4", "openId", "o" + outOrderId, "detailName", "wsp", "ip", "127.0.0.1",
                        "goodsDetail", List.of(Map.of("goodsId", "g1", "goodsName", "wsp", "goodsNum", "1", "goodsPrice", "60"))))), String.class);
        // TestRestTemplate returns error statuses instead of throwing, so the status can be
        // checked here, and the body is shown if the check fails.
        assertThat(rsp.getStatusCode()).as(String.valueOf(rsp.getBody())).isNotEqualTo(HttpStatus.OK);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM P_ORDER WHERE BUSI_ID = ? AND OUT_ORDER_ID = ?", Integer.class, busiId, outOrderId)).isZero();
    }
}
