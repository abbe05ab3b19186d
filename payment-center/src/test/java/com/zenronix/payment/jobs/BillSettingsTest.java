/*
 * Drives the reconciliation settings endpoints over HTTP: the check configs, which tie a
 * pay-center merchant to a payment institution and merchant with a next run date and a last
 * result, and the reconciliation parameters, kept by attribute code. Each test creates its own
 * record under a unique merchant id or code, changes it, reads it back and deletes it, asserting
 * the response code or description of each step, including the refusals.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.TradeConsoleOrders.post;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

/** Reconciliation settings, the per-merchant check configs and the reconciliation parameters. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillSettingsTest {

    /**
     * Base path of the check-config endpoints.
     */
    private static final String C = "/pay/rest/billCheckConfig";
    /**
     * Base path of the reconciliation-parameter endpoints.
     */
    private static final String P = "/pay/rest/billComparaPara";

    @Autowired
    private TestRestTemplate rest;

    @Test
    void createsChangesAndRemovesACheckConfig() {
        // A unique payment merchant id, so config(mch) finds only this test's row.
        String mch = "jobsB-mch" + TradeConsoleOrders.uniqueId();
        JSONObject created = post(rest, C + "/createCheckConfig", "payCenterMerchant", 1, "paymentInsId", 1, "paymentMchId", mch, "nextDate", "20260101");
        assertThat(created.getString("respCode")).isEqualTo("0000");
        String configId = created.getString("configId");

        JSONObject row = config(mch);
        assertThat(row.getString("configId")).isEqualTo(configId);
        assertThat(row.getString("nextDate")).isEqualTo("20260101");
        // A new config is effective ("1") and its last result is shown as success.
        assertThat(row.getString("effFlag")).isEqualTo("1");
        assertThat(row.getString("effFlagname")).isEqualTo("生效");
        assertThat(row.getString("lastResultName")).isEqualTo("成功");

        // Turns the config off (effFlag "0") and marks the last run failed (lastResult "0"), which
        // the display names must follow.
        JSONObject updated = post(rest, C + "/updateCheckConfig", "configId", configId, "payCenterMerchant", 1, "paymentInsId", 1, "paymentMchId", mch,
                "nextDate", "20260105", "effFlag", "0", "lastResult", "0", "lastResultCode", "3", "lastResultDesc", "down");
        assertThat(updated.getString("respCode")).isEqualTo("0000");
        row = config(mch);
        assertThat(row.getString("nextDate")).isEqualTo("20260105");
        assertThat(row.getString("effFlagname")).isEqualTo("失效");
        assertThat(row.getString("lastResultName")).isEqualTo("失败");

        assertThat(post(rest, C + "/removeCheckConfig", "configId", configId).getString("respCode")).isEqualTo("0000");
        // After removal the query by merchant id returns no rows.
        assertThat(post(rest, C + "/queryCheckConfig", "paymentMchId", mch).getJSONObject("data").getJSONArray("rows")).isEmpty();
        // Removing the same id a second time answers 212002 rather than success.
        assertThat(post(rest, C + "/removeCheckConfig", "configId", configId).getString("respCode")).isEqualTo("212002");
    }

    @Test
    void checkConfigNeedsMerchantAndNumericIds() {
        // Without payCenterMerchant the description names the missing field.
        assertThat(post(rest, C + "/createCheckConfig", "paymentInsId", 1).getString("respDesc")).contains("payCenterMerchant不能为空");
        // A non-numeric paymentInsId is refused with a message that it must be digits.
        assertThat(post(rest, C + "/createCheckConfig", "payCenterMerchant", 1, "paymentInsId", "wx").getString("respDesc")).contains("paymentInsId为纯数字");
        // An update that carries only configId is refused with 8888.
        assertThat(post(rest, C + "/updateCheckConfig", "configId", 1).getString("respCode")).isEqualTo("8888");
    }

    @Test
    void keepsAParameterUnderOneCode() {
        // A unique code per run, since a second insert under the same code is refused.
        String code = "jobsB_" + TradeConsoleOrders.uniqueId();
        JSONObject created = post(rest, P + "/insertBillComparaPara", "attrCode", code, "attrName", "n", "attrValue", "v1", "remark", "r", "operId", "jobsB");
        assertThat(created.getString("respCode")).isEqualTo("0000");
        // The new parameter's id is needed for the update and the deletion.
        String attrId = created.getJSONObject("data").getString("attrId");
        // The same code with a different value answers 8888: each code is held once.
        assertThat(post(rest, P + "/insertBillComparaPara", "attrCode", code, "attrName", "n", "attrValue", "v9", "remark", "r", "operId", "jobsB")
                .getString("respCode")).isEqualTo("8888");

        JSONObject updated = post(rest, P + "/updateBillComparaPara", "attrId", attrId, "attrCode", code, "attrName", "n", "attrValue", "v2", "remark", "r", "operId", "jobsB");
        assertThat(updated.getString("respCode")).isEqualTo("0000");
        JSONObject read = post(rest, P + "/getBillComparaParaByAttrCode", "attrCode", code).getJSONObject("data");
        assertThat(read.getString("attrValue")).isEqualTo("v2");
        assertThat(read.getString("updateOperId")).isEqualTo("jobsB");
        // The listing holds the new code next to pay_bill_day, a code already present in the
        // table.
        assertThat(post(rest, P + "/getAllBillComparaParaIdAndName").getJSONObject("data").getJSONArray("billCompareParaQueryRspBOS"))
                .extracting(o -> ((JSONObject) o).getString("attrCode")).contains(code, "pay_bill_day");
        // Renaming this parameter to pay_bill_day is refused because that code is already used.
        assertThat(post(rest, P + "/updateBillComparaPara", "attrId", attrId, "attrCode", "pay_bill_day", "attrName", "n", "attrValue", "x", "remark", "r", "operId", "jobsB")
                .getString("respDesc")).contains("已被使用");

        assertThat(post(rest, P + "/deleteBillComparaPara", "attrIds", attrId).getString("respCode")).isEqualTo("0000");
        // Once deleted, the lookup still answers data, but with a null attrCode.
        assertThat(post(rest, P + "/getBillComparaParaByAttrCode", "attrCode", code).getJSONObject("data").getString("attrCode")).isNull();
    }

    /**
     * Reads the first row for the merchant; if the query returns no row, getJSONObject(0) throws
     * instead of returning null.
     */
    private JSONObject config(String mch) {
        return post(rest, C + "/queryCheckConfig", "paymentMchId", mch).getJSONObject("data").getJSONArray("rows").getJSONObject(0);
    }
}
