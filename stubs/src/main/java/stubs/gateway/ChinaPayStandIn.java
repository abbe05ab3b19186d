// Stand-in (not the real service) for the ChinaPay (new generation) QR order interface, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Security;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.spec.ECGenParameterSpec;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.gm.GMObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * STAND-IN, not the real service: the ChinaPay QR order interface for PaymentGatewayStandIn. POST /chinapay/qr takes the
 * signed form the payment center posts (TranType 0009, MerId, MerOrderNo, OrderAmt ...) and answers "k=v&amp;..." with
 * respCode 0000 and PayReserved {"QrCode": link to /standin/chinapay/pay?MerOrderNo=}, signed like ChinaPay: the fields
 * sorted by name as k=v joined with '&amp;' (no Signature/CertId, no empty values), SM3withSM2 with this stand-in's SM2
 * key, Base64. A request without Signature or MerOrderNo is answered respCode 1001. GET /standin/chinapay/cert gives the
 * stand-in's certificate (DER, Base64), the merchant's chinaPayCert. GET /standin/chinapay/pay?MerOrderNo= is the
 * user paying the QR code (answers SUCCESS for a known unpaid order).
 */
class ChinaPayStandIn {

    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis());
    private final Map<String, String> orders = new ConcurrentHashMap<>();
    private final PaymentGatewayStandIn gateway;
    private KeyPair key;
    private X509Certificate cert;

    ChinaPayStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> params) throws Exception {
        init();
        if (path.equals("/standin/chinapay/cert")) {
            return PaymentGatewayStandIn.ok("text/plain", Base64.getEncoder().encodeToString(cert.getEncoded()));
        }
        if (path.equals("/standin/chinapay/pay")) {
            boolean open = "0001".equals(orders.get(String.valueOf(params.get("MerOrderNo"))));
            if (open) {
                orders.put(params.get("MerOrderNo"), "0000");
            }
            return PaymentGatewayStandIn.ok("text/plain", open ? "SUCCESS" : "FAIL no open order " + params.get("MerOrderNo"));
        }
        if (!path.equals("/chinapay/qr")) {
            return null;
        }
        Map<String, String> rsp = new TreeMap<>();
        String orderNo = params.get("MerOrderNo");
        rsp.put("MerId", params.get("MerId"));
        rsp.put("MerOrderNo", orderNo);
        rsp.put("TranDate", params.get("TranDate"));
        if (params.get("Signature") == null || orderNo == null || orders.putIfAbsent(orderNo, "0001") != null) {
            rsp.put("respCode", "1001");
            rsp.put("respMsg", "no Signature or MerOrderNo, or order exists");
        } else {
            rsp.put("respCode", "0000");
            rsp.put("respMsg", "success");
            rsp.put("AcqSeqId", String.valueOf(seq.incrementAndGet()));
            rsp.put("PayReserved", "{\"QrCode\":\"" + gateway.getBaseUrl() + "/standin/chinapay/pay?MerOrderNo=" + orderNo + "\"}");
        }
        String text = rsp.entrySet().stream().filter(e -> e.getValue() != null && !e.getValue().isEmpty())
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        Signature s = Signature.getInstance("SM3withSM2", BouncyCastleProvider.PROVIDER_NAME);
        s.initSign(key.getPrivate());
        s.update(text.getBytes(StandardCharsets.UTF_8));
        return PaymentGatewayStandIn.ok("text/plain", text + "&Signature=" + Base64.getEncoder().encodeToString(s.sign()));
    }

    private synchronized void init() throws Exception {
        if (key != null) {
            return;
        }
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BouncyCastleProvider.PROVIDER_NAME);
        generator.initialize(new ECGenParameterSpec("sm2p256v1"));
        key = generator.generateKeyPair();
        AlgorithmIdentifier alg = new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.ONE));
        tbs.setIssuer(new X500Name("CN=ChinaPay stand-in"));
        tbs.setSubject(new X500Name("CN=ChinaPay stand-in"));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 86400000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 3650L * 86400000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getPublic().getEncoded()));
        tbs.setSignature(alg);
        TBSCertificate tbsCert = tbs.generateTBSCertificate();
        Signature s = Signature.getInstance("SM3withSM2", BouncyCastleProvider.PROVIDER_NAME);
        s.initSign(key.getPrivate());
        s.update(tbsCert.getEncoded("DER"));
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbsCert);
        v.add(alg);
        v.add(new DERBitString(s.sign()));
        cert = (X509Certificate) CertificateFactory.getInstance("X.509", BouncyCastleProvider.PROVIDER_NAME)
                .generateCertificate(new ByteArrayInputStream(new DERSequence(v).getEncoded("DER")));
    }
}
