/*
 * Builds a status query with the SDK client and the business system's keys from PayApiFixture,
 * posts the resulting payload to the encrypted status route, and checks the encrypted, signed
 * reply for the order made beforehand.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.rsa.util.EncodeUtil;
import com.zenronix.payment.pay.sdk.DefaultPayCenterClientBack;
import com.zenronix.payment.pay.sdk.vo.PayCenterQryOrderStatusRequest;
import com.zenronix.payment.pay.sdk.vo.PayCenterQryOrderStatusResponse;

import java.util.Map;

import org.junit.jupiter.api.Test;

/** A request that the SDK builds with a business system's keys is accepted by the payment center. */
class SdkTest extends PayApiFixture {

    @Test
    void sdkPayloadIsAcceptedByQryStatusEncrypt() throws Exception {
        String outOrderId = unique("sdk");
        String orderId = encryptedOrder(outOrderId);
        PayCenterQryOrderStatusRequest request = new PayCenterQryOrderStatusRequest();
        request.setBusiCode(busiCode);
        request.setOriOrderId(outOrderId);
        request.setRealQueryFlag("0");
        String payload = new DefaultPayCenterClientBack(center, busiCode, publicKey, signKey)
                .execute(request, PayCenterQryOrderStatusResponse.class).getRespDesc();
        // The payload's text up to the first comma is the business code and the rest is the
        // encrypted content; a payload without a comma makes substring throw.
        int comma = payload.indexOf(',');
        assertThat(payload.substring(0, comma)).isEqualTo(busiCode);

        JSONObject rsp = form("/pay/rest/payPro/qryStatusEncrypt", Map.of("busiCode", busiCode, "content", payload.substring(comma + 1)));
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        // The reply is decoded with the same public key and its signature checked with the sign
        // key before the order id is looked for.
        String plain = EncodeUtil.publicDecode(rsp.getString("content"), publicKey);
        assertThat(EncodeUtil.signValid(plain, signKey)).isTrue();
        assertThat(JSON.parseObject(plain).getString("payStatusMsg")).contains(orderId);
    }
}
