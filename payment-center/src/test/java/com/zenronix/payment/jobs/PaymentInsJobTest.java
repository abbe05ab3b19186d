/*
 * Tests the payment institution console routes under /pay/rest/paymentIns through the running
 * application. MerchantJobSupport helpers post the forms and create institutions, each with one
 * pay method and one parameter. A fresh tag keeps each run's institutions apart. The last test
 * uploads a file through the web console path and reads it back with the file client.
 */
package com.zenronix.payment.jobs;

import static com.zenronix.payment.jobs.MerchantJobSupport.OPER;
import static com.zenronix.payment.jobs.MerchantJobSupport.ok;
import static com.zenronix.payment.jobs.MerchantJobSupport.paymentIns;
import static com.zenronix.payment.jobs.MerchantJobSupport.post;
import static com.zenronix.payment.jobs.MerchantJobSupport.tag;
import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

/** Payment institutions, their pay methods and parameters (/pay/rest/paymentIns/*), parameter-file upload. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PaymentInsJobTest {

    /**
     * Base of the institution routes; the paged method query is also reached under
     * /webjars/payweb.
     */
    private static final String P = "/pay/rest/paymentIns";

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private FileClient fileClient;

    @Test
    void institutionWithMethodAndParameterIsMaintainedAndDeleted() throws Exception {
        String tag = tag();
        // The array holds the institution id, its pay method and its parameter code, in that
        // order. Inserting again with an id in use must fail with 8888.
        String[] ins = paymentIns(rest, tag);
        assertThat(post(rest, P + "/insert/paymentIns/baseInfo", "paymentInsId", ins[0], "paymentInsName", tag, "operId", OPER)
                .getString("respCode")).as("an id in use").isEqualTo("8888");

        // The new institution's detail lists the method and parameter created with it, with
        // readable names for noNeedInput and storeType.
        JSONObject detail = ok(post(rest, P + "/queryPaymentInsParaAndMethod", "paymentInsId", ins[0]));
        assertThat(detail.getJSONArray("payMethodList").getJSONObject(0).getString("payMethod")).isEqualTo(ins[1]);
        JSONObject para = detail.getJSONArray("payRuleParaList").getJSONObject(0);
        assertThat(para.getString("noNeedInputName")).isEqualTo("需要录入");
        assertThat(para.getString("storeTypeName")).isEqualTo("字符串");

        // Renaming the method and setting payType 1 answers with that type's name.
        JSONObject method = ok(post(rest, P + "/update/paymentIns/payMethod", "paymentInsId", ins[0], "payMethod", ins[1],
                "payMethodName", tag + "-renamed", "payType", "1", "payMethodStatus", "0", "operId", OPER));
        assertThat(method.getString("payTypeName")).isEqualTo("平台支付");
        // Switching storeType to 2 changes the name the answer gives for it.
        JSONObject updatedPara = ok(post(rest, P + "/update/paymentIns/payRulePara", "paymentInsId", ins[0], "paraId", para.getString("id"),
                "parameterCode", ins[2], "parameterName", tag, "storeType", "2", "noNeedInput", "1", "operId", OPER));
        assertThat(updatedPara.getString("storeTypeName")).isEqualTo("文件");
        // Read back through the console path to show that the rename was stored.
        JSONObject methods = ok(post(rest, "/webjars/payweb" + P + "/query/payment/payMethod/withPage", "paymentInsId", ins[0]));
        assertThat(methods.getJSONArray("rows").getJSONObject(0).getString("payMethodName")).isEqualTo(tag + "-renamed");

        // Deleting the parameter empties the parameter page. Deleting the institution then leaves
        // neither the institution nor its methods.
        ok(post(rest, P + "/delete/paymentInfo/payRulePara", "paymentInsId", ins[0], "paraId", para.getString("id")));
        assertThat(ok(post(rest, P + "/query/payment/para/withPage", "paymentInsId", ins[0])).getIntValue("recordsTotal")).isZero();
        ok(post(rest, P + "/deletePaymentInfo", "paymentInsId", ins[0]));
        assertThat(ok(post(rest, P + "/queryPaymentInfo", "paymentInsId", ins[0])).getJSONArray("rows")).isEmpty();
        assertThat(ok(post(rest, P + "/query/payment/payMethod/withPage", "paymentInsId", ins[0])).getIntValue("recordsTotal")).isZero();
    }

    /** A pay method is changed only under the institution it belongs to. */
    @Test
    void payMethodIsNotChangedUnderAnotherInstitution() {
        String tag = tag();
        // Two institutions, each with a method named after its own tag.
        String[] own = paymentIns(rest, tag + "-a");
        String[] other = paymentIns(rest, tag + "-b");

        // The update names own's id with other's method, so it is refused with 8888 and other's
        // method keeps its name.
        assertThat(post(rest, P + "/update/paymentIns/payMethod", "paymentInsId", own[0], "payMethod", other[1],
                "payMethodName", tag + "-renamed", "payType", "1", "payMethodStatus", "0", "operId", OPER).getString("respCode")).isEqualTo("8888");

        JSONObject method = ok(post(rest, P + "/query/payment/payMethod/withPage", "paymentInsId", other[0])).getJSONArray("rows").getJSONObject(0);
        assertThat(method.getString("payMethod")).isEqualTo(other[1]);
        assertThat(method.getString("payMethodName")).isEqualTo(tag + "-b");
    }

    /** An uploaded parameter file (a certificate, say) is stored where the file client reads it back. */
    @Test
    void uploadedParameterFileIsStored() throws Exception {
        MultiValueMap<String, Object> form = new LinkedMultiValueMap<>();
        // A ByteArrayResource has no file name by default, and without one the part would not go
        // out as a file; .p12 is the extension checked below.
        form.add("file", new ByteArrayResource("cert-bytes".getBytes(StandardCharsets.UTF_8)) {
            @Override
            public String getFilename() {
                return "apiclient_cert.p12";
            }
        });
        // payParaIndex must come back unchanged in the answer.
        form.add("payParaIndex", "2");
        JSONObject rsp = JSONObject.parseObject(rest.postForObject("/webjars/payweb/pay/rest/file/upload", form, String.class));
        assertThat(rsp.getString("rspCode")).isEqualTo("0000");
        assertThat(rsp.getString("payParaIndex")).isEqualTo("2");
        // The stored name keeps the .p12 extension, and downloading it gives back exactly the
        // uploaded bytes.
        assertThat(rsp.getString("fileName")).endsWith(".p12");
        assertThat(Files.readAllBytes(fileClient.downloadToFile(rsp.getString("fileName")).toPath())).isEqualTo("cert-bytes".getBytes(StandardCharsets.UTF_8));
    }
}
