package com.zenronix.payment;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/** The payment center starts against MariaDB and answers a console route from its reference data (job 19). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PaymentCenterApplicationTest {

    @Autowired
    private TestRestTemplate rest;

    @Test
    void startsAndListsTheMerchantTypes() {
        JSONObject rsp = JSONObject.parseObject(rest.postForObject("/pay/rest/pCodeList/merchant/type", new JSONObject(), String.class));
        assertThat(rsp.getString("respCode")).isEqualTo("0000");
        assertThat(rsp.getJSONObject("data").getJSONArray("codeList")).extracting(c -> ((JSONObject) c).getString("codeName"))
                .contains("主商户", "子商户");
    }
}
