package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.GatewayStandInSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Date;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.junit.jupiter.api.Test;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.HtmlUtils;

/**
 * The channels other than WeChat, Alipay, ICBC, Bank of China and HCX, each paid through the encrypted pay route
 * (/pay/rest/payPro/uniOrderEncrypt) or the cashier's (/pay/rest/pay/uniPay) with the merchant's parameters, against the gateway stand-in;
 * then queried at the channel (qryStatusEncrypt, realQueryFlag 1) or refunded (refundEncrypt).
 */
class ChannelPayTest extends ChannelPayFixture {

    static {
        // selfSigned asks for the "BC" provider by name in both Signature.getInstance and
        // CertificateFactory.getInstance, so it must be registered before any test runs. The null
        // check keeps a second registration from happening when another class has already added
        // it.
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * "jobsG" is handed to the fixture unchanged and also appears as a literal in the request data
     * and certificate names below.
     */
    ChannelPayTest() {
        super("jobsG");
    }

    /**
     * Refunds an earlier order by its outOrderId, using a fresh refund id from unique("gr") so
     * repeated refunds never share an id. It returns the response's "plain" object, where
     * resultCode is read. The fee is a string in the same units the tests pass to pay.
     */
    private JSONObject refund(String outOrderId, String fee) throws Exception {
        return encrypted("refundEncrypt", Map.of("oriOutOrderId", outOrderId, "refundOutOrderId", unique("gr"),
                "refundFee", fee, "refundReason", "jobsG", "orderType", "06")).getJSONObject("plain");
    }

    @Test
    void umcBalancePaysAtOnceAndIsRefunded() throws Exception {
        // Pay method 140 gets only an orgId, and status is read right after pay with no notice
        // step in between, so this channel must settle synchronously. The refund of 60 against 140
        // is partial, and queryOrder's refundedFee must then show exactly 60.
        params(14, 140, Map.of("orgId", "1001"));
        String outOrderId = unique("gu");
        String orderId = pay(outOrderId, 140, Map.of()).getString("orderId");
        assertThat(status(outOrderId)).isEqualTo("A10");
        assertThat(refund(outOrderId, "60").getString("resultCode")).isEqualTo("SUCCESS");
        JSONObject order = JSON.parseObject(rest.getForObject("/pay/rest/payPro/queryOrder?orderId=" + orderId, String.class));
        assertThat(order.getString("refundedFee")).isEqualTo("60");
    }

    @Test
    void cnncTransferIsPaidByTheTreasurysNoticeAndQueried() throws Exception {
        params(16, 160, Map.of("cnncPayeeAcctNo", "0101-2002", "cnncPayeeAcctName", "jobsG payee", "cnncRemitBankName", "bank",
                "cnncRemitCity", "Beijing", "cnncRemitProvince", "Beijing", "cnncRemitBankCNAPS", "102100011017"));
        String outOrderId = unique("gc");
        JSONObject paid = pay(outOrderId, 160, Map.of("payerAcctNo", "0101-1001", "clientName", "jobsG", "cnncCommitter", "jobsG"));
        assertThat(paid.getString("busiRspData")).as(paid.toJSONString()).isNotNull();
        assertThat(channelStatus(outOrderId)).isEqualTo("PAYING");
        // the treasury carries out the transfer and sends its notice
        assertThat(new RestTemplate().getForObject(GatewayStandInSupport.standIn().getBaseUrl() + "/standin/cnnc/pay?ApplyCode=" + paid.getString("payOrderId"),
                String.class)).startsWith("200");
        assertThat(status(outOrderId)).isEqualTo("A10");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
    }

    @Test
    void cnncNoticeWithoutItsDataIsNotAcknowledged() {
        // An empty form is posted, so the handler gets none of the notice's fields. The test pins
        // the 405 status the service answers with.
        assertThat(rest.postForEntity("/pay/rest/dealCnncIssNotify", new LinkedMultiValueMap<String, String>(), String.class)
                .getStatusCodeValue()).isEqualTo(405);
    }

    @Test
    void yeepayCashierPaymentIsQueriedAndRefunded() throws Exception {
        params(0, 610, Map.of("merchantNo", "YM" + merchantId));
        String outOrderId = unique("gy");
        JSONObject paid = pay(outOrderId, 610, Map.of());
        // The cashier URL sits inside busiRspData, which is itself a JSON string and so is parsed
        // a second time.
        String cashier = JSON.parseObject(paid.getString("busiRspData")).getString("yeePayUrl");
        assertThat(cashier).as(paid.toJSONString()).contains("/yeepay/cashier?sign=");
        assertThat(channelStatus(outOrderId)).isEqualTo("PAYING");
        assertThat(new RestTemplate().getForObject(cashier, String.class)).isEqualTo("SUCCESS");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
        assertThat(status(outOrderId)).isEqualTo("A10");
        assertThat(refund(outOrderId, "100").getString("resultCode")).isEqualTo("SUCCESS");
    }

    @Test
    void bestpayOrderIsQueriedAndPaidByItsSignedNotice() throws Exception {
        // The merchant's private key goes into a PKCS12 store under the alias "merchant" with the
        // password "bppw". The same password is sent as priKeyPwd, so the two must match.
        // load(null, null) creates an empty store, which setKeyEntry needs before an entry can be
        // added.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("merchant", pair.getPrivate(), "bppw".toCharArray(), new Certificate[] {selfSigned(pair, PKCSObjectIdentifiers.sha256WithRSAEncryption, "SHA256withRSA")});
        ByteArrayOutputStream p12 = new ByteArrayOutputStream();
        store.store(p12, "bppw".toCharArray());
        String tag = unique("bp");
        String pubKey = new RestTemplate().getForObject(GatewayStandInSupport.standIn().getBaseUrl() + "/standin/bestpay/public-key", String.class);
        params(15, 150, Map.of("merchantId", "BM" + merchantId, "priKeyPwd", "bppw",
                "priKeyFile", upload(tag + ".p12", p12.toByteArray()), "pubKeyFile", upload(tag + ".pub", pubKey.getBytes(StandardCharsets.UTF_8))));
        String outOrderId = unique("gb");
        JSONObject paid = pay(outOrderId, 150, Map.of("accountId", "13800000000"));
        JSONObject payJson = JSON.parseObject(paid.getString("busiRspData")).getJSONObject("bestPayJson");
        assertThat(payJson.getString("TRADENO")).as(paid.toJSONString()).isNotEmpty();
        assertThat(payJson.getString("SIGN")).isNotEmpty();
        assertThat(channelStatus(outOrderId)).isEqualTo("PAYING");

        assertThat(new RestTemplate().getForObject(GatewayStandInSupport.standIn().getBaseUrl() + "/standin/bestpay/pay?outTradeNo="
                + payJson.getString("ORDERREQTRANSEQ"), String.class)).contains("\"success\":\"success\"");
        assertThat(status(outOrderId)).isEqualTo("A10");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
    }

    private static String standIn(String path) throws Exception {
        return new RestTemplate().getForObject(GatewayStandInSupport.standIn().getBaseUrl() + path, String.class);
    }

    /** the refund row of an order once its refund notice has come (or after 10 s) */
    private String refundStatus(String outOrderId) throws Exception {
        // Joins refund row to pay transaction to order, so the fixture's busiId and the outOrderId
        // select a single refund row.
        String sql = "SELECT r.ORDER_STATUS FROM P_ORDER_REFUND_TRANS r JOIN P_ORDER_PAY_TRANS p ON p.PAY_ORDER_ID = r.PAY_ORDER_ID"
                + " JOIN P_ORDER o ON o.ORDER_ID = p.ORDER_ID WHERE o.BUSI_ID = ? AND o.OUT_ORDER_ID = ?";
        // Polls at most 50 times, 200 ms apart, which is about 10 s, until the status reads B10.
        // JdbcTemplate.queryForObject expects exactly one row, so the refund row must already
        // exist when polling starts. Each test calls this only after refund has returned.
        for (int i = 0; i < 50 && !"B10".equals(jdbc.queryForObject(sql, String.class, busiId, outOrderId)); i++) {
            Thread.sleep(200);
        }
        // After the loop, whatever status is current is returned, so a timeout shows up as a
        // failed equality check rather than an exception.
        return jdbc.queryForObject(sql, String.class, busiId, outOrderId);
    }

    @Test
    void unionPayQrCodeIsPaidByItsNoticeQueriedRefundedAndInTheDaysFile() throws Exception {
        unionPayMerchant(112);
        String outOrderId = unique("gn");
        JSONObject paid = pay(outOrderId, 112, Map.of());
        assertThat(channelStatus(outOrderId)).isEqualTo("PAYING");
        String settleDate = new java.text.SimpleDateFormat("MMdd").format(new Date()); // the stand-in stamps the day the user pays
        // qrCodeUrl is read out of the busiRspData JSON string. The expected text includes the
        // service's answer to the notice ("200 ok"), so a changed notice reply fails here too.
        assertThat(payAt(JSON.parseObject(paid.getString("busiRspData")).getString("qrCodeUrl"))).as(paid.toJSONString()).isEqualTo("SUCCESS paid, notice answered: 200 ok");
        assertThat(status(outOrderId)).isEqualTo("A10");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
        // This query goes through the cashier's plain orderQuery with payMethod 112 rather than
        // the encrypted route, so both query paths are covered.
        JSONObject plainQuery = form("/pay/rest/pay/orderQuery", Map.of("orderId", paid.getString("orderId"), "payOrderId", paid.getString("payOrderId"), "payMethod", "112"));
        assertThat(plainQuery.getString("payStatus")).as(plainQuery.toJSONString()).isEqualTo("SUCCESS");
        assertThat(refund(outOrderId, "100").getString("resultCode")).isEqualTo("SUCCESS");
        assertThat(refundStatus(outOrderId)).isEqualTo("B10");
        // The day's file is requested by pay method, merchant and the MMdd date taken above. It
        // must mention this payment's payOrderId and be written under java.io.tmpdir.
        JSONObject file = JSON.parseObject(rest.getForObject("/pay/rest/cashier/unionPayFileTransfer?payMethod=112&merchantId=" + merchantId
                + "&settleDate=" + settleDate, String.class));
        assertThat(file.getString("fileContent")).as(file.toJSONString()).contains(paid.getString("payOrderId"), System.getProperty("java.io.tmpdir"));
    }

    /** a UnionPay WAP order queried before its payer has opened UnionPay's page: UnionPay knows no such order yet, and the order stays unpaid */
    @Test
    void unionPayWapOrderQueriedBeforeThePayerReachesUnionPayStaysUnpaid() throws Exception {
        unionPayMerchant(113);
        String outOrderId = unique("gw");
        JSONObject paying = pay(outOrderId, 113, Map.of());
        // The query's answer is not checked. Only its effect matters: an order the channel does
        // not know must not be marked paid, so status stays A00.
        form("/pay/rest/pay/orderQuery", Map.of("orderId", paying.getString("orderId"), "payOrderId", paying.getString("payOrderId"), "payMethod", "113"));
        assertThat(status(outOrderId)).isEqualTo("A00");
    }

    /** the UnionPay merchant as an operator sets it up for a pay method: its own signing key store, and UnionPay's certificate fetched from the stand-in, uploaded through the console */
    private void unionPayMerchant(int payMethod) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair pair = generator.generateKeyPair();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("merchant", pair.getPrivate(), "uppw".toCharArray(), new Certificate[] {selfSigned(pair, PKCSObjectIdentifiers.sha256WithRSAEncryption, "SHA256withRSA")});
        ByteArrayOutputStream p12 = new ByteArrayOutputStream();
        store.store(p12, "uppw".toCharArray());
        String cert = upload("unionpay.cer", standIn("/standin/unionpay/cert").getBytes(StandardCharsets.UTF_8));
        Map<String, String> attrs = Map.of("merId", "UP" + merchantId, "signCert", upload("merchant.p12", p12.toByteArray()), "signCertPwd", "uppw",
                "encryptCert", cert, "middleCert", cert, "rootCert", cert);
        // The same attributes are stored for pay method 110 as well as for the method under test,
        // so both carry identical keys. For example, unionPayMerchant(112) stores them for 110 and
        // 112.
        params(17, 110, attrs);
        params(17, payMethod, attrs);
    }

    /** the ChinaPay merchant as an operator sets it up: the stand-in's certificate and a merchant key store it issued, saved as files */
    private void chinaPayMerchant() throws Exception {
        Path cert = Files.write(Files.createTempFile("jobsG", ".cer"), Base64.getDecoder().decode(standIn("/standin/chinapay/cert")));
        Path pfx = Files.write(Files.createTempFile("jobsG", ".pfx"), Base64.getDecoder().decode(standIn("/standin/chinapay/merchant-pfx?password=cppw")));
        Map<String, String> attrs = Map.of("MerId", "CP" + merchantId, "merpfx", pfx.toString(), "merPassword", "cppw", "chinaPayCert", cert.toString());
        // Methods 170 (the page payment) and 171 (the QR code) share one parameter set, which the
        // tests below rely on.
        params(17, 170, attrs);
        params(17, 171, attrs);
    }

    @Test
    void chinaPayQrCodeIsAnsweredQueriedPaidByItsNoticeAndRefundedByItsNotice() throws Exception {
        chinaPayMerchant();
        String outOrderId = unique("gq");
        JSONObject paid = pay(outOrderId, 171, Map.of());
        assertThat(channelStatus(outOrderId)).isEqualTo("PAYING");
        // The expected notice answer ends in "200 " with an empty body, unlike UnionPay's "200
        // ok".
        assertThat(payAt(JSON.parseObject(paid.getString("busiRspData")).getString("qrCodeUrl"))).as(paid.toJSONString()).isEqualTo("SUCCESS paid, notice answered: 200 ");
        assertThat(status(outOrderId)).isEqualTo("A10");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
        assertThat(refund(outOrderId, "100").getString("resultCode")).isEqualTo("SUBMITTED");
        assertThat(refundStatus(outOrderId)).isEqualTo("B10");
    }

    @Test
    void chinaPayQrCodeOfTheCashierIsPaidByItsNotice() throws Exception {
        chinaPayMerchant();
        String orderId = cashierOrder(unique("gc"));
        // The cashier order is paid through uniPay, whose answer carries the QR code directly in
        // qrCode rather than inside busiRspData.
        JSONObject pay = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", "171"));
        assertThat(payAt(pay.getString("qrCode"))).as(pay.toJSONString()).isEqualTo("SUCCESS paid, notice answered: 200 ");
        // This order has no outOrderId lookup, so its status is read by orderId.
        assertThat(orderStatus(orderId)).isEqualTo("A10");
    }

    @Test
    void chinaPayNoCardPageIsPaidByItsNotice() throws Exception {
        chinaPayMerchant();
        String outOrderId = unique("gp");
        String html = JSON.parseObject(pay(outOrderId, 170, Map.of()).getString("busiRspData")).getString("htmlBody");
        MultiValueMap<String, String> form = new LinkedMultiValueMap<>();
        // Collects every name/value attribute pair of the returned HTML form, unescaping entities
        // so the signed values are posted exactly as issued.
        Matcher input = Pattern.compile("name=\"([^\"]+)\" value=\"([^\"]*)\"").matcher(html);
        while (input.find()) {
            form.add(input.group(1), HtmlUtils.htmlUnescape(input.group(2)));
        }
        Matcher action = Pattern.compile("action=\"([^\"]+)\"").matcher(html);
        assertThat(action.find()).as(html).isTrue();
        String page = new RestTemplate().postForObject(action.group(1), form, String.class);
        // String.valueOf turns a null body into "null", so a missing page fails the assertion with
        // a message instead of throwing.
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(String.valueOf(page));
        assertThat(link.find()).as(page).isTrue();
        assertThat(payAt(link.group(1))).isEqualTo("SUCCESS paid, notice answered: 200 ");
        assertThat(status(outOrderId)).isEqualTo("A10");
    }

    /**
     * Builds a version 3 certificate with the same name as issuer and subject, serial 1, valid
     * from one day before to one day after now (86400000 ms is 24 h). The algorithm identifier and
     * the JCA signature name must name the same algorithm, as in sha256WithRSAEncryption with
     * "SHA256withRSA".
     */
    private static Certificate selfSigned(KeyPair pair, ASN1ObjectIdentifier algorithm, String signatureName) throws Exception {
        AlgorithmIdentifier alg = new AlgorithmIdentifier(algorithm);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.ONE));
        tbs.setIssuer(new X500Name("CN=jobsG"));
        tbs.setSubject(new X500Name("CN=jobsG"));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 86400000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 86400000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
        tbs.setSignature(alg);
        TBSCertificate cert = tbs.generateTBSCertificate();
        Signature signature = Signature.getInstance(signatureName, "BC");
        signature.initSign(pair.getPrivate());
        signature.update(cert.getEncoded("DER"));
        // An X.509 certificate is the DER sequence of the to-be-signed part, the signature
        // algorithm and the signature bits. Parsing it back through CertificateFactory gives a
        // Certificate the KeyStore accepts.
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(cert);
        v.add(alg);
        v.add(new DERBitString(signature.sign()));
        return CertificateFactory.getInstance("X.509", "BC").generateCertificate(new ByteArrayInputStream(new DERSequence(v).getEncoded("DER")));
    }
}
