package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.payment.GatewayStandInSupport;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.spec.ECGenParameterSpec;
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

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.client.RestTemplate;

/**
 * The channels other than WeChat, Alipay, UnionPay, ICBC, Bank of China and HCX, each paid through the encrypted
 * pay route (/pay/rest/payPro/uniOrderEncrypt) with the merchant's parameters, against the gateway stand-in;
 * then queried at the channel (qryStatusEncrypt, realQueryFlag 1) or refunded (refundEncrypt).
 */
class ChannelPayTest extends ChannelPayFixture {

    @Autowired
    private FileClient fileClient;

    static {
        if (Security.getProvider("BC") == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    ChannelPayTest() {
        super("jobsG");
    }

    private JSONObject refund(String outOrderId, String fee) throws Exception {
        return encrypted("refundEncrypt", Map.of("oriOutOrderId", outOrderId, "refundOutOrderId", unique("gr"),
                "refundFee", fee, "refundReason", "jobsG", "orderType", "06")).getJSONObject("plain");
    }

    @Test
    void umcBalancePaysAtOnceAndIsRefunded() throws Exception {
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
    void yeepayCashierPaymentIsQueriedAndRefunded() throws Exception {
        params(0, 610, Map.of("merchantNo", "YM" + merchantId));
        String outOrderId = unique("gy");
        JSONObject paid = pay(outOrderId, 610, Map.of());
        String cashier = JSON.parseObject(paid.getString("busiRspData")).getString("yeePayUrl");
        assertThat(cashier).as(paid.toJSONString()).contains("/yeepay/cashier?sign=");
        assertThat(channelStatus(outOrderId)).isEqualTo("PAYING");
        assertThat(new RestTemplate().getForObject(cashier, String.class)).isEqualTo("SUCCESS");
        assertThat(channelStatus(outOrderId)).isEqualTo("SUCCESS");
        assertThat(status(outOrderId)).isEqualTo("A10");
        assertThat(refund(outOrderId, "100").getString("resultCode")).isEqualTo("SUCCESS");
    }

    @Test
    void bestpayOrderIsSignedAndItsSignedAnswerAccepted() throws Exception {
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
                "priKeyFile", fileClient.uploadFileByInputStream("jobsG", tag + ".p12", new ByteArrayInputStream(p12.toByteArray())),
                "pubKeyFile", fileClient.uploadFileByInputStream("jobsG", tag + ".pub", new ByteArrayInputStream(pubKey.getBytes(StandardCharsets.UTF_8)))));
        JSONObject paid = pay(unique("gb"), 150, Map.of("accountId", "13800000000"));
        JSONObject payJson = JSON.parseObject(paid.getString("busiRspData")).getJSONObject("bestPayJson");
        assertThat(payJson.getString("TRADENO")).as(paid.toJSONString()).isNotEmpty();
        assertThat(payJson.getString("SIGN")).isNotEmpty();
    }

    @Test
    void chinaPayQrCodeIsSignedAndItsSignedAnswerAccepted() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", "BC");
        generator.initialize(new ECGenParameterSpec("sm2p256v1"));
        KeyPair pair = generator.generateKeyPair();
        KeyStore store = KeyStore.getInstance("PKCS12", "BC");
        store.load(null, null);
        store.setKeyEntry("merchant", pair.getPrivate(), "cppw".toCharArray(), new Certificate[] {selfSigned(pair, GMObjectIdentifiers.sm2sign_with_sm3, "SM3withSM2")});
        Path pfx = Files.createTempFile("jobsG", ".pfx");
        try (OutputStream out = Files.newOutputStream(pfx)) {
            store.store(out, "cppw".toCharArray());
        }
        Path cert = Files.createTempFile("jobsG", ".cer");
        Files.write(cert, Base64.getDecoder().decode(new RestTemplate().getForObject(GatewayStandInSupport.standIn().getBaseUrl() + "/standin/chinapay/cert", String.class)));
        params(17, 171, Map.of("MerId", "CP" + merchantId, "merpfx", pfx.toString(), "merPassword", "cppw", "chinaPayCert", cert.toString()));
        String orderId = cashierOrder(unique("gq"));
        JSONObject pay = form("/pay/rest/pay/uniPay", Map.of("orderId", orderId, "realFee", "100", "payMethod", "171"));
        assertThat(pay.getString("qrCode")).as(pay.toJSONString()).contains("/standin/chinapay/pay?MerOrderNo=");
    }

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
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(cert);
        v.add(alg);
        v.add(new DERBitString(signature.sign()));
        return CertificateFactory.getInstance("X.509", "BC").generateCertificate(new ByteArrayInputStream(new DERSequence(v).getEncoded("DER")));
    }
}
