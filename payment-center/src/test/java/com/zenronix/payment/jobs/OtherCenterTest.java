package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.web.client.RestTemplate;

/** The console's pass-through to the UMC (supplier list) and FSC (settlement) centres. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OtherCenterTest {

    /**
     * Common prefix of the pass-through routes; the segment appended after it (/umc or /fsc) picks
     * the centre.
     */
    private static final String O = "/webjars/payweb/pay/rest/othercenter/trans";

    @Autowired
    private TestRestTemplate rest;

    @Test
    void findsASupplierAtUmcAndOpensItsSettlementAtFsc() throws Exception {
        // The unique id keeps suppliers left by earlier runs out of the search below, so it finds
        // exactly one row.
        String supplierId = "S" + TradeConsoleOrders.uniqueId();
        JSONObject supplier = new JSONObject();
        supplier.put("supplierId", supplierId);
        supplier.put("supplierName", "jobsB 供应商 " + supplierId);
        supplier.put("supplierAlias", "jb");
        new RestTemplate().postForObject(GatewayStandInSupport.standIn().getBaseUrl() + "/standin/umc/supplier", supplier, String.class);

        // Searching by supplierName with the id works because the name seeded above embeds the id.
        JSONObject found = post(rest, O + "/umc", "supplierName", supplierId, "pageNo", 1, "pageSize", 10);
        assertThat(found.getString("respCode")).isEqualTo("0000");
        JSONArray rows = found.getJSONObject("data").getJSONArray("dataBos");
        assertThat(rows).hasSize(1);
        assertThat(rows.getJSONObject(0).getString("supplierAlias")).isEqualTo("jb");

        assertThat(post(rest, O + "/fsc", "supplierId", supplierId, "merchantId", "77").getString("respCode")).isEqualTo("0000");
        // Read back by supplierId, the UMC record now shows the merchantId set through /fsc.
        JSONObject bound = post(rest, O + "/umc", "supplierId", supplierId).getJSONObject("data").getJSONArray("dataBos").getJSONObject(0);
        assertThat(bound.getString("merchantId")).isEqualTo("77");
    }

    @Test
    void passesBackTheSettlementCentresRefusal() throws Exception {
        GatewayStandInSupport.standIn();
        JSONObject refused = post(rest, O + "/fsc", "supplierId", "jobsB-unknown", "merchantId", "77");
        assertThat(refused.getString("respCode")).isEqualTo("8888");
        // The refusal's message arrives under rspName, not respDesc.
        assertThat(refused.getString("rspName")).contains("供应商不存在");
    }
}
