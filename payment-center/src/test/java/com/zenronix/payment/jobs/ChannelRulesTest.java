/*
 * Checks two service rules against the running service. In the first test, a merchant, a parameter
 * set with a SystemID attribute and the merchant's pay method 162 are written straight into the
 * tables. The payment is then placed through the encrypted order route, and a real channel query
 * must report it paid and move the order to A10. In the second test, an order parameter row is
 * inserted, and the lookup service is called over HTTP with that order id and with an id that has
 * no row.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;

/**
 * Rules of the 005-only channels and services: a CNNC private payment is found again by the channel query under the
 * code it was submitted with; the HCX core-company lookup answers success when it finds the name.
 */
class ChannelRulesTest extends PayApiFixture {

    @Test
    void cnncPrivatePaymentIsPaidByTheChannelQuery() throws Exception {
        // a merchant of its own, with the CNNC private parameters under the system id the channel query uses
        String tag = unique("sd");
        // The id returned by insert becomes the merchant id for the relation rows and the request
        // below.
        long merchant = insert(jdbc, "INSERT INTO P_INFO_MERCHANT (MERCHANT_NAME, MERCHANT_NAME_ABB, FLAG, MERCHANT_TYPE, CREATE_TIME) VALUES (?, ?, '1', 1, NOW())", tag, tag);
        jdbc.update("INSERT INTO P_REL_BUSI_SYSTEM_MERCHANT (BUSI_ID, REQ_WAY, MERCHANT_ID, CREATE_TIME) VALUES (?, '1', ?, NOW())", busiId, merchant);
        // Payment institution 16 ties this parameter set to the CNNC channel. Its PARA_NAME
        // matches the detailName sent with the order.
        long para = insert(jdbc, "INSERT INTO P_INFO_PAY_PARA (PARA_NAME, PAYMENT_INS_ID, STATE, CREATE_TIME) VALUES ('slipD', 16, '1', NOW())");
        jdbc.update("INSERT INTO P_INFO_PAY_PARA_ATTR (PAY_PARA_ID, ATTR_CODE, ATTR_VALUE) VALUES (?, 'SystemID', 'local')", para);
        // Binds pay method 162 to this merchant with the parameter set created above. Without this
        // row the order route would find no parameters for the method.
        jdbc.update("INSERT INTO P_REL_MERCHANT_PAY_METHOD (PAYMENT_INS_ID, MERCHANT_ID, PAY_METHOD, PAY_PARA_ID, STATUS, CREATE_TIME) VALUES (16, ?, 162, ?, '1', NOW())",
                merchant, para);

        String outOrderId = unique("sp");
        // The base fields are copied into a HashMap because Map.of is immutable and busiReqData is
        // added afterwards.
        Map<String, String> req = new HashMap<>(Map.of("busiCode", busiCode, "merchantId", "" + merchant, "outOrderId", outOrderId,
                "totalFee", "100", "reqWay", "1", "detailName", "slipD", "payMethod", "162", "createIpAddress", "127.0.0.1"));
        req.put("busiReqData", JSON.toJSONString(Map.of("transUse", "salary", "clientCode", "C1", "payerAcctNo", "0101-1001",
                "payeeAcctNo", "6222000011112222", "payeeAcctName", "slipD payee", "remitBankName", "bank", "remitBankCNAPS", "102100011017",
                "remitProvince", "Beijing", "remitCity", "Beijing", "confirmUser", "slipD")));
        // respCode is read at the top level of the encrypted answer, while the query's result is
        // read from its "plain" object.
        JSONObject paid = encrypted("uniOrderEncrypt", req);
        assertThat(paid.getString("respCode")).as(paid.toJSONString()).isEqualTo("0000");

        // realQueryFlag 1 asks the channel itself rather than the stored order. The order's A10
        // below shows that the query's answer updated the order.
        JSONObject query = encrypted("qryStatusEncrypt", Map.of("oriOrderId", outOrderId, "realQueryFlag", "1"));
        assertThat(query.getJSONObject("plain").getString("payStatus")).as(query.toJSONString()).isEqualTo("SUCCESS");
        assertThat(jdbc.queryForObject("SELECT ORDER_STATUS FROM P_ORDER WHERE BUSI_ID = ? AND OUT_ORDER_ID = ?", String.class, busiId, outOrderId))
                .isEqualTo("A10");
    }

    @Test
    void hcxCoreCompanyLookupAnswersSuccessWhenFound() {
        // nanoTime serves as an order id unlikely to collide with other rows. orderId + 1 below
        // relies on no row existing for that id.
        long orderId = System.nanoTime();
        jdbc.update("INSERT INTO P_REL_ORDER_PARAM (ORDER_ID, PARAM_KEY, PARAM_VALUE, STATUS, CREATE_TIME) VALUES (?, 'corpNameCore', 'Core slipD', 1, NOW())", orderId);
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        String path = "/PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.QueryHcxCorpNameCoreService/getName";
        // The order id is sent as a JSON body to the service path. The name found in
        // P_REL_ORDER_PARAM comes back with rspCode 0000.
        JSONObject found = JSON.parseObject(rest.postForObject(path, new HttpEntity<>(Map.of("orderId", orderId), headers), String.class));
        assertThat(found.getString("corpNameCore")).as(found.toJSONString()).isEqualTo("Core slipD");
        assertThat(found.getString("rspCode")).isEqualTo("0000");
        JSONObject missing = JSON.parseObject(rest.postForObject(path, new HttpEntity<>(Map.of("orderId", orderId + 1), headers), String.class));
        // With no parameter row, rspCode is 8888 rather than an error status.
        assertThat(missing.getString("rspCode")).isEqualTo("8888");
    }
}
