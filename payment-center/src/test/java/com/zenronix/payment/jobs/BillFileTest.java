/*
 * Covers the bill-file routes against the payment gateway. The first test creates a payment and a
 * part refund for a fresh merchant number and reads that day's zipped bill from the gateway. It
 * posts the bill's address to uploadBillFile, checks that the file store holds the same bytes,
 * then has downLoadFile parse the day into rows. The second test checks the path recorded in
 * P_PAYBILL_FILE for an uploaded address. Both tests name the file merId_TODAY_bill.zip and expect
 * it under the bill.unipay.targetPrefix setting, then merId.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.BillRunChannel.TODAY;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.GatewayStandInSupport;

import java.io.File;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * ChinaPay (the gateway stand-in) pushes the address of a day's bill (/pay/rest/bill/uploadBillFile), the pay
 * center copies it to its file store, and /pay/rest/bill/downLoadFile (JSON body) later fetches and parses that day's bill of the merchant.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillFileTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void uploadedChinaPayBillIsStoredAndParsed() throws Exception {
        // The nanoTime-based merchant number lets the bill's rows and the stored path be matched
        // to this test's orders.
        String merId = "JF" + System.nanoTime();
        String chinaPay = GatewayStandInSupport.standIn().getBaseUrl();
        // a payment and a part refund of it at ChinaPay today, as the payment center posts them (the notices go nowhere)
        RestTemplate client = new RestTemplate();
        // TranType 0009 posts a payment with OrderAmt 1234, and the following GET has it paid so
        // that it enters today's bill.
        client.postForObject(chinaPay + "/chinapay/qr", form("MerId", merId, "MerOrderNo", "PAY" + merId, "OrderAmt", "1234", "TranType", "0009",
                "Signature", "s", "MerBgUrl", chinaPay + "/none"), String.class);
        client.getForObject(chinaPay + "/standin/chinapay/pay?MerOrderNo=PAY" + merId, String.class);
        // TranType 0401 refunds 500 of that payment, which it names through OriOrderNo.
        client.postForObject(chinaPay + "/chinapay/refund", form("MerId", merId, "MerOrderNo", "REF" + merId, "OriOrderNo", "PAY" + merId,
                "RefundAmt", "500", "TranType", "0401", "Signature", "s", "MerBgUrl", chinaPay + "/none"), String.class);
        String fileName = merId + "_" + TODAY + "_bill.zip";
        String download = chinaPay + "/chinapay/bill/" + fileName;
        // The bytes are read before the upload so they can be compared with the copy the pay
        // center stores.
        byte[] zip = client.getForObject(download, byte[].class);

        JSONObject upload = JSONObject.parseObject(rest.postForObject("/pay/rest/bill/uploadBillFile", Map.of("download", download, "billType", "1"), String.class));
        assertThat(upload.getString("code")).isEqualTo("0000");
        // The stored path is the targetPrefix setting (defaulting here to /home/admin/bill), then
        // the merchant number, then the file name; downloadToFile brings it back as a local file.
        File stored = ctx.getBean(FileClient.class).downloadToFile(ctx.getEnvironment().getProperty("bill.unipay.targetPrefix", "/home/admin/bill") + "/" + merId + "/" + fileName);
        assertThat(stored).hasBinaryContent(zip);

        JSONArray rows = JSONObject.parseObject(rest.postForObject("/pay/rest/bill/downLoadFile",
                Map.of("billDate", TODAY, "billType", "1", "paraMap", Map.of("MerId", merId)), String.class)).getJSONArray("rspDataBos");
        // typeOrderId carries the merchant order number, so the payment and the refund must each
        // appear once, in any order.
        assertThat(rows).extracting(r -> ((JSONObject) r).getString("typeOrderId")).containsExactlyInAnyOrder("PAY" + merId, "REF" + merId);
        // Worked values: the payment row joins orderType 01, realFee 1234 and today's billDate
        // into 011234 followed by TODAY; the refund row gives 02, 500 and a null billDate, so its
        // string ends in null.
        assertThat(rows).extracting(r -> ((JSONObject) r).getString("orderType") + ((JSONObject) r).getLong("realFee") + ((JSONObject) r).getLong("billDate"))
                .containsExactlyInAnyOrder("011234" + TODAY, "02500null");
    }

    @Test
    void storedBillAddressNamesTheFile() throws Exception {
        String merId = "JF" + System.nanoTime();
        String fileName = merId + "_" + TODAY + "_bill.zip";
        String download = GatewayStandInSupport.standIn().getBaseUrl() + "/chinapay/bill/" + fileName;

        JSONObject upload = JSONObject.parseObject(rest.postForObject("/pay/rest/bill/uploadBillFile", Map.of("download", download, "billType", "1"), String.class));
        assertThat(upload.getString("code")).isEqualTo("0000");
        // No payment is made in this test; the row is found by its download address, and the
        // expected path reads the setting without the default used above.
        assertThat(ctx.getBean(JdbcTemplate.class).queryForObject("SELECT FILE_PATH FROM P_PAYBILL_FILE WHERE DOWNLOAD = ?", String.class, download))
                .isEqualTo(ctx.getEnvironment().getProperty("bill.unipay.targetPrefix") + "/" + merId + "/" + fileName);
    }

    /**
     * Builds a form from alternating name and value arguments, so it needs an even count of
     * arguments.
     */
    private static MultiValueMap<String, String> form(String... pairs) {
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            form.add(pairs[i], pairs[i + 1]);
        }
        return form;
    }
}
