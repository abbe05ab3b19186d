package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.BillRunChannel.TODAY;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;

/**
 * Job 17: ChinaPay pushes the address of a day's bill (/pay/rest/bill/uploadBillFile), the pay center copies it to its
 * file store, and /pay/rest/bill/downLoadFile (JSON body) later fetches and parses that day's bill of the merchant.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class BillFileTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext ctx;

    @Test
    void uploadedChinaPayBillIsStoredAndParsed() throws Exception {
        String merId = "JF" + System.nanoTime();
        String fileName = merId + "_" + TODAY + "_bill.zip";
        // a 23-column payment row and a 30-column refund row between the header and the trailer line
        String pay = String.join("|", "1", "2", merId, "4", TODAY, "PAYF1", "6", "7", "0001", "00", TODAY, "101010", "1234",
                "13", "14", "15", "16", "17", "18", "19", "SEQ1", "21", "ORI1");
        String refund = String.join("|", "1", "2", merId, "4", TODAY, "REFF1", "6", "7", "0401", "9", "00", "11", TODAY, "121212",
                "500", "SEQ2", "16", "17", "18", "19", "20", "21", "22", "23", "24", "25", "26", "27", "28", "29");
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(merId + ".txt"));
            out.write(("head\n" + pay + "\n" + refund + "\ntrailer\n").getBytes(StandardCharsets.UTF_8));
        }
        HttpServer chinaPay = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        chinaPay.createContext("/bill/", exchange -> {
            exchange.sendResponseHeaders(200, zip.size());
            try (OutputStream body = exchange.getResponseBody()) {
                body.write(zip.toByteArray());
            }
        });
        chinaPay.start();
        try {
            String download = "http://127.0.0.1:" + chinaPay.getAddress().getPort() + "/bill/" + fileName;
            JSONObject upload = JSONObject.parseObject(rest.postForObject("/pay/rest/bill/uploadBillFile", Map.of("download", download, "billType", "1"), String.class));
            assertThat(upload.getString("code")).isEqualTo("0000");
            File stored = ctx.getBean(FileClient.class).downloadToFile(ctx.getEnvironment().getProperty("bill.unipay.targetPrefix", "/home/admin/bill") + "/" + merId + "/" + fileName);
            assertThat(stored).hasBinaryContent(zip.toByteArray());

            JSONArray rows = JSONObject.parseObject(rest.postForObject("/pay/rest/bill/downLoadFile",
                    Map.of("billDate", TODAY, "billType", "1", "paraMap", Map.of("MerId", merId)), String.class)).getJSONArray("rspDataBos");
            assertThat(rows).extracting(r -> ((JSONObject) r).getString("typeOrderId")).containsExactly("PAYF1", "REFF1");
            JSONObject payRow = rows.getJSONObject(0);
            assertThat(new Object[] {payRow.getString("orderType"), payRow.getLong("realFee"), payRow.getString("typeTransId"), payRow.getLong("billDate")})
                    .containsExactly("01", 1234L, "SEQ1", Long.valueOf(TODAY));
            JSONObject refundRow = rows.getJSONObject(1);
            assertThat(new Object[] {refundRow.getString("orderType"), refundRow.getLong("realFee"), refundRow.getString("typeTransId")})
                    .containsExactly("02", 500L, "SEQ2");
        } finally {
            chinaPay.stop(0);
        }
    }
}
