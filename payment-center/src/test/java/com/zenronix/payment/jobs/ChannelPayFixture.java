package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.springframework.core.io.ByteArrayResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/**
 * What ChannelPayTest and ChannelPayMoreTest share: the test merchant's parameters for a pay method, an order paid
 * with it in one step, and its state at the channel and in P_ORDER. label names the rows and orders a class writes.
 */
abstract class ChannelPayFixture extends PayApiFixture {

    private static final Map<Long, Boolean> PARAMS = new HashMap<>();

    private final String label;

    ChannelPayFixture(String label) {
        this.label = label;
    }

    /** gives the test merchant parameters for one pay method (once per run) */
    void params(long paymentIns, long payMethod, Map<String, String> attrs) {
        synchronized (PARAMS) {
            if (PARAMS.put(payMethod, true) == null) {
                payMethod(label, paymentIns, payMethod, attrs);
            }
        }
    }

    /** an order paid with payMethod in one step (uniOrderEncrypt); the decrypted answer */
    JSONObject pay(String outOrderId, long payMethod, Map<String, String> busiReqData) throws Exception {
        Map<String, String> req = new HashMap<>(Map.of("busiCode", busiCode, "merchantId", "" + merchantId, "outOrderId", outOrderId,
                "totalFee", "100", "reqWay", "1", "detailName", label, "payMethod", "" + payMethod, "createIpAddress", "127.0.0.1",
                "redirectUrl", center + "/pay/rest/cashier/result"));
        req.put("busiReqData", JSON.toJSONString(busiReqData));
        JSONObject rsp = encrypted("uniOrderEncrypt", req);
        assertThat(rsp.getString("respCode")).as(rsp.toJSONString()).isEqualTo("0000");
        return rsp.getJSONObject("plain");
    }

    String channelStatus(String outOrderId) throws Exception {
        JSONObject rsp = encrypted("qryStatusEncrypt", Map.of("oriOrderId", outOrderId, "realQueryFlag", "1"));
        assertThat(rsp.getJSONObject("plain")).as(rsp.toJSONString()).isNotNull();
        return rsp.getJSONObject("plain").getString("payStatus");
    }

    /** a merchant's parameter file uploaded as the operator does (/webjars/payweb/pay/rest/file/upload); the name it is stored under */
    String upload(String fileName, byte[] content) {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        form.add("file", new ByteArrayResource(content) {
            @Override
            public String getFilename() {
                return fileName;
            }
        });
        return JSON.parseObject(rest.postForObject("/webjars/payweb/pay/rest/file/upload", form, String.class)).getString("fileName");
    }

    String status(String outOrderId) {
        return jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE BUSI_ID = ? AND OUT_ORDER_ID = ?", String.class, busiId, outOrderId);
    }
}
