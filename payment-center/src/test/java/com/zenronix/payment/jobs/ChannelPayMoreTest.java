/*
 * Pays orders through more channels end to end. Each test sets up its pay method once through
 * ChannelPayFixture.params, then acts as the user against the GatewayStandInSupport server: it
 * posts the returned form, submits the returned HTML form, opens the returned link or asks the
 * server to pay. Then it checks the P_ORDER status, the channel status from qryStatusEncrypt or a
 * refund through refundEncrypt. Calls made as the browser or the channel use a new RestTemplate
 * with absolute URLs, while calls to the application use the fixture's rest with relative paths.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;
import com.zenronix.payment.pay.config.vo.PayPropertiesVo;
import com.zenronix.payment.pay.util.BankPayUtil;

import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;

/**
 * The channels ChannelPayTest leaves out: WoPay mobile and new WoPay, SFT, CNNC private and real-time, Yeepay WeChat
 * QR, and GD bank (QR and Alipay mini-program), each paid through the program's own route against the gateway
 * stand-in; then the notice, channel query or refund where the channel's code path differs.
 */
class ChannelPayMoreTest extends ChannelPayFixture {

    /**
     * Given with pay methods 120 and 121 and also used to sign the hand-built notice, so it has to
     * match the key the gateway server uses.
     */
    private static final String GD_KEY = "gd7f3a9c1e5b2d8460a4c6e1f9b3d7a2";
    /**
     * Captures each name/value pair of an input; the value may be empty, and neither part can hold
     * a double quote, which the page writes as &quot;.
     */
    private static final Pattern INPUT = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"");

    @Autowired
    private PayPropertiesVo payProperties;

    ChannelPayMoreTest() {
        super("jobsH");
    }

    /**
     * Refunds the full 100 under a fresh refund order id, passes orderType 06 unchanged and
     * returns the decrypted plain part.
     */
    private JSONObject refund(String outOrderId) throws Exception {
        return encrypted("refundEncrypt", Map.of("oriOutOrderId", outOrderId, "refundOutOrderId", unique("hr"),
                "refundFee", "100", "refundReason", "jobsH", "orderType", "06")).getJSONObject("plain");
    }

    private static String standIn(String path) throws Exception {
        // A new RestTemplate rather than rest, because the gateway server has its own base URL.
        return new RestTemplate().getForObject(GatewayStandInSupport.standIn().getBaseUrl() + path, String.class);
    }

    /** the browser submitting the auto-submit form of an html answer; the channel's answer */
    private static String submit(String html) {
        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        Matcher m = INPUT.matcher(html);
        while (m.find()) {
            // &amp; is replaced last, so "&amp;lt;" becomes the text "&lt;" and not "<".
            body.add(m.group(1), m.group(2).replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&#39;", "'").replace("&amp;", "&"));
        }
        // The first action attribute on the page is taken as the form's target.
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertThat(action.find()).as(html).isTrue();
        return postForm(action.group(1), body);
    }

    private static String postForm(String url, MultiValueMap<String, String> body) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_FORM_URLENCODED);
        return new RestTemplate().postForObject(url, new HttpEntity<>(body, headers), String.class);
    }

    /** WoPay merchant parameters: number and a PKCS#12 signing certificate, uploaded as the operator does */
    private Map<String, String> woPayMerchant() throws Exception {
        // The gateway server returns a base64 PKCS#12 file protected by wopw; the decoded bytes
        // are uploaded, and the stored name becomes merSignDir, with wopw as merSignKey.
        String pfx = upload(unique("wo") + ".p12", Base64.getDecoder().decode(standIn("/standin/wopay/merchant-pfx?password=wopw")));
        return Map.of("merNo", "WM" + merchantId, "merKey", "k", "merSignDir", pfx, "merSignKey", "wopw");
    }

    @Test
    void woPayMobileIsPaidByItsSignedNoticeAndRefundedWithTheNoticeJournal() throws Exception {
        // woPayMerchant uploads a file on every call, but params applies only the first set for
        // method 50 in a run.
        params(5, 50, woPayMerchant());
        String outOrderId = unique("hw");
        JSONObject form = JSON.parseObject(pay(outOrderId, 50, Map.of()).getString("busiRspData"));
        MultiValueMap<String, String> body = new LinkedMultiValueMap<>();
        body.add("postData", form.getString("postData"));
        // postData is posted straight to the channel's postUrl, and the status is read right after
        // with no wait.
        assertThat(postForm(form.getString("postUrl"), body)).isEqualTo("200 SUCCESS");
        assertThat(status(outOrderId)).isEqualTo("A10");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
        assertThat(refund(outOrderId).getString("resultCode")).isEqualTo("SUCCESS");
    }

    @Test
    void newWoPayCashierPaymentIsQueriedAndRefunded() throws Exception {
        params(5, 51, woPayMerchant());
        String outOrderId = unique("hn");
        JSONObject paid = pay(outOrderId, 51, Map.of());
        // busiRspData is a JSON string whose htmlBody holds the auto-submit form that submit
        // posts.
        assertThat(submit(JSON.parseObject(paid.getString("busiRspData")).getString("htmlBody"))).isEqualTo("SUCCESS");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
        assertThat(status(outOrderId)).isEqualTo("A10");
        assertThat(refund(outOrderId).getString("resultCode")).isEqualTo("SUCCESS");
    }

    @Test
    void sftCashierPaymentIsQueriedAtTheChannel() throws Exception {
        params(41, 410, Map.of("sftMerchant", "SM" + merchantId));
        String outOrderId = unique("hs");
        // encryptedOrder returns the order id as text, which is parsed to long for the
        // P_REL_ORDER_PARAM row.
        String orderId = encryptedOrder(outOrderId);
        // the SFT order the business system saved for the order (nothing in the payment center writes it)
        jdbc.update("INSERT INTO P_REL_ORDER_PARAM (ORDER_ID, PARAM_KEY, TEXT, STATUS, CREATE_TIME) VALUES (?, 'sft', ?, 1, NOW())", Long.parseLong(orderId),
                "{\"OrderInfos\":[{\"Order_Money\":\"1.00\",\"Order_Title\":\"jobsH\"}]}");
        // Pays the existing order by its outOrderId with method 410, after its param row is in
        // place.
        JSONObject pay = encrypted("uniPayEncrypt", Map.of("oriOutOrderId", outOrderId, "payMethod", "410")).getJSONObject("plain");
        assertThat(submit(pay.getString("htmlBody"))).as(pay.toJSONString()).isEqualTo("SUCCESS");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
        assertThat(status(outOrderId)).isEqualTo("A10");
    }

    @Test
    void sftPaymentIsRefunded() throws Exception {
        params(41, 410, Map.of("sftMerchant", "SM" + merchantId));
        String outOrderId = unique("hf");
        jdbc.update("INSERT INTO P_REL_ORDER_PARAM (ORDER_ID, PARAM_KEY, TEXT, STATUS, CREATE_TIME) VALUES (?, 'sft', ?, 1, NOW())",
                Long.parseLong(encryptedOrder(outOrderId)), "{\"OrderInfos\":[{\"Order_Money\":\"1.00\",\"Order_Title\":\"jobsH\"}]}");
        submit(encrypted("uniPayEncrypt", Map.of("oriOutOrderId", outOrderId, "payMethod", "410")).getJSONObject("plain").getString("htmlBody"));
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
        // SFT takes the refund (its answer has no error and no refund journal number): the request is submitted
        JSONObject refund = refund(outOrderId);
        // This channel's refund ends as SUBMITTED, not SUCCESS as in the other refunds here.
        assertThat(refund.getString("resultCode")).as(refund.toJSONString()).isEqualTo("SUBMITTED");
    }

    @Test
    void cnncPrivatePaymentIsSubmittedToThePrivateInterface() throws Exception {
        params(16, 162, Map.of("SystemID", "SYS" + merchantId));
        String outOrderId = unique("hp");
        // The account and bank fields go in busiReqData; the order stays A00 after the request.
        pay(outOrderId, 162, Map.of("transUse", "salary", "clientCode", "C1", "payerAcctNo", "0101-1001", "payeeAcctNo", "6222000011112222",
                "payeeAcctName", "jobsH payee", "remitBankName", "bank", "remitBankCNAPS", "102100011017", "remitProvince", "Beijing",
                "remitCity", "Beijing", "confirmUser", "jobsH"));
        assertThat(status(outOrderId)).isEqualTo("A00");
    }

    @Test
    void cnncRealTimePaymentIsSubmitted() throws Exception {
        params(16, 161, Map.of("cnncPayeeAcctNo", "0101-2002", "cnncPayeeAcctName", "jobsH payee", "cnncRemitBankName", "bank",
                "cnncRemitCity", "Beijing", "cnncRemitProvince", "Beijing", "cnncRemitBankCNAPS", "102100011017", "cnncCommitter", "jobsH"));
        String outOrderId = unique("ht");
        JSONObject paid = pay(outOrderId, 161, Map.of("cnncPayeeAcctNo", "0101-1001", "cnncPayeeAcctName", "jobsH", "cnncCommitter", "jobsH"));
        // The answer is only checked for SUBMITTED somewhere in its text.
        assertThat(paid.toJSONString()).contains("SUBMITTED");
        assertThat(status(outOrderId)).isEqualTo("A00");
    }

    @Test
    void yeepayWeChatQrCodeIsPaidAndQueried() throws Exception {
        params(61, 611, Map.of("merchantNo", "YQ" + merchantId));
        String outOrderId = unique("hy");
        JSONObject paid = pay(outOrderId, 611, Map.of());
        // Searches the whole answer text for a cashier link on any port; the token stops at a
        // quote or backslash, the end of the JSON string value.
        Matcher link = Pattern.compile("http://127\\.0\\.0\\.1:\\d+/yeepay/cashier\\?token=[^\"\\\\]+").matcher(paid.toJSONString());
        assertThat(link.find()).as(paid.toJSONString()).isTrue();
        assertThat(new RestTemplate().getForObject(link.group(), String.class)).isEqualTo("SUCCESS");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
    }

    /** the merchant key is the one the bank (the stand-in's setting gdbank.key) gave */
    private void gdBankMerchant() throws Exception {
        // Both 120 and 121 get the same attributes, and each params call takes effect once per
        // run.
        Map<String, String> attrs = Map.of("key", GD_KEY, "merid", "GD" + merchantId, "banknumber", "6200", "numbername", "jobsH");
        params(12, 120, attrs);
        params(12, 121, attrs);
    }

    @Test
    void gdBankQrCodeIsPaidByItsSignedNotice() throws Exception {
        gdBankMerchant();
        String outOrderId = unique("hg");
        String orderId = cashierOrder(outOrderId);
        JSONObject pay = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", "120"));
        assertThat(pay.getString("qrCode")).as(pay.toJSONString()).contains("/gdbank/qr?ordernumber=");
        JSONObject unpaid = form("/pay/rest/pay/orderQuery", Map.of("payOrderId", pay.getString("payOrderId")));
        // Before payment the query answers rspCode 0000 with payStatus FAIL; joining them lets one
        // assertion check both.
        assertThat(unpaid.getString("rspCode") + unpaid.getString("payStatus")).as(unpaid.toJSONString()).isEqualTo("0000FAIL");
        assertThat(standIn("/standin/gdbank/pay?ordernumber=" + pay.getString("payOrderId"))).isEqualTo("200 success");
        assertThat(orderStatus(orderId)).isEqualTo("A10");
        // REAL_FEE reads 10000 although realFee 100 was sent; the next test expects the same after
        // a notice with amount 100.00.
        assertThat(jdbc.queryForObject("SELECT REAL_FEE FROM P_ORDER WHERE ORDER_ID = ?", Long.class, Long.parseLong(orderId))).isEqualTo(10000L);
    }

    @Test
    void gdBankNoticeWithTheAmountInYuanAndCentsPaysTheOrder() throws Exception {
        gdBankMerchant();
        String orderId = cashierOrder(unique("hg"));
        JSONObject pay = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", "120"));
        // result is built by hand as JSON text, and sign is BankPayUtil.MD5 of the key followed by
        // that exact text, so result must not change after signing.
        String result = "{\"ordernumber\":\"" + pay.getString("payOrderId") + "\",\"status\":\"0\",\"amount\":\"100.00\",\"banknumber\":\"GD" + orderId + "\"}";
        MultiValueMap<String, String> notice = new LinkedMultiValueMap<>();
        notice.add("result", result);
        notice.add("sign", BankPayUtil.MD5(GD_KEY + result));
        assertThat(postForm(center + "/pay/rest/pay/gdBankPayAcpNotify", notice)).isEqualTo("success");
        assertThat(orderStatus(orderId)).isEqualTo("A10");
        assertThat(jdbc.queryForObject("SELECT REAL_FEE FROM P_ORDER WHERE ORDER_ID = ?", Long.class, Long.parseLong(orderId))).isEqualTo(10000L);
    }

    @Test
    void gdBankAlipayMiniProgramOrderGetsItsPayLink() throws Exception {
        gdBankMerchant();
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        // Map.of takes at most ten pairs, and these ten fill it, so reqWay is added afterwards.
        Map<String, Object> req = new HashMap<>(Map.of("busiId", "" + busiId, "busiCode", busiCode, "merchantId", "" + merchantId, "outOrderId", unique("hm"),
                "redirectUrl", center + "/pay/rest/cashier/result", "notifyUrl", center + "/pay/rest/payPro/getCallType", "detailName", "jobsH",
                "orderType", "01", "totalFee", "100", "createOperId", "jobsH"));
        req.put("reqWay", "1");
        // Posted as JSON to the service path of the ability class instead of /pay/rest; the url in
        // the answer must point at the gateway server's alipay page.
        JSONObject rsp = JSON.parseObject(rest.postForObject("/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.GdBankAliMiniProPayAbilityService/dealGdBankAliMiniProgram",
                new HttpEntity<>(req, headers), String.class));
        assertThat(rsp.getString("url")).as(rsp.toJSONString()).contains("/gdbank/alipay?orderid=");
    }
}
