// Stand-in (not the real service) for the Bank of China B2B payment gateway, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.DERSet;
import org.bouncycastle.asn1.cms.CMSObjectIdentifiers;
import org.bouncycastle.asn1.cms.ContentInfo;
import org.bouncycastle.asn1.cms.IssuerAndSerialNumber;
import org.bouncycastle.asn1.cms.SignedData;
import org.bouncycastle.asn1.cms.SignerIdentifier;
import org.bouncycastle.asn1.cms.SignerInfo;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.Certificate;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

/**
 * STAND-IN, not the real service: the Bank of China B2B gateway for PaymentGatewayStandIn. Requests are the
 * form the payment center posts (merchantNo, version, messageId, security, message = Base64 of the XML
 * &lt;request&gt;, signature = Base64 PKCS#7 over that XML, SHA-256 with RSA, no content, no attributes). The
 * signature is checked with the certificate it carries, which must be one this bank issued.
 * Answers are "Base64(&lt;response&gt; XML),Base64(PKCS#7)" signed with the bank's key, whose certificate is
 * GET /standin/chinabank/ca.cer. POST /chinabank/pay (0000115, the form of an order pay that the buyer's browser posts:
 * the buyer pays, optionally giving payerActNum/payerActNam, and the bank's signed notice, orderSeq and tranStatus 1, goes
 * to its backNotifyUrl), /chinabank/tranQuery (0000112: the order's transactions, its order pay and real pay, answered as
 * Base64 only), /chinabank/realPay (0000116: real pay of an order, tranStatus 1, remembered; of an order paid at the bank
 * the amount may be 0, a refund of it all) and /chinabank/query (0000111: status of orderNos, P1 after a real pay, else
 * 0). The bank's key is setting
 * chinabank.private-key (PKCS#8 Base64, a local key made for these runs, in standin.properties); what an operator puts
 * into the payment center's file store: GET /standin/chinabank/ca.cer (the bank's certificate, DER) and
 * GET /standin/chinabank/mer.pfx?password= (a merchant PKCS#12 key store with a new key and a certificate this bank issued).
 */
class ChinaBankStandIn {

    private static final Pattern TAG = Pattern.compile("<(\\w+)>([^<]*)</\\1>");

    private final PaymentGatewayStandIn gateway;
    private KeyPair bankKey;
    private X509Certificate bankCert;
    private final Map<String, String[]> paid = new ConcurrentHashMap<>();
    private final Map<String, String> orderPays = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L);

    ChinaBankStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    /** the bank's key pair (setting chinabank.private-key) and its certificate, made on first use */
    private synchronized void loadBankKey() throws Exception {
        if (bankKey == null) {
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(gateway.setting("chinabank.private-key"))));
            bankKey = new KeyPair(KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())), key);
            bankCert = issue("CN=Bank of China stand-in", bankKey.getPublic());
        }
    }

    /** a PKCS#12 key store with a new merchant key and a certificate this bank issued */
    private byte[] merchantPfx(String password) throws Exception {
        KeyPair merchant = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("merchant", merchant.getPrivate(), password.toCharArray(),
                new java.security.cert.Certificate[]{issue("CN=merchant", merchant.getPublic())});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, password.toCharArray());
        return out.toByteArray();
    }

    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> form) throws Exception {
        loadBankKey();
        if (path.equals("/standin/chinabank/ca.cer")) {
            return new PaymentGatewayStandIn.Answer(200, "application/pkix-cert", bankCert.getEncoded());
        } else if (path.equals("/standin/chinabank/mer.pfx") && form.get("password") != null) {
            return new PaymentGatewayStandIn.Answer(200, "application/x-pkcs12", merchantPfx(form.get("password")));
        }
        String xml = new String(Base64.getMimeDecoder().decode(form.getOrDefault("message", "")), StandardCharsets.UTF_8);
        String head;
        String body = "";
        if (!verify(form.get("signature"), xml.getBytes(StandardCharsets.UTF_8))) {
            head = head("E001", "signature not valid");
        } else if (path.endsWith("/realPay")) {
            String orderNo = tag(xml, "orderNo");
            String amount = tag(xml, "amount");
            if (orderNo == null || amount == null || !amount.matches("[1-9]\\d*|0") || amount.equals("0") && !orderPays.containsKey(orderNo)) {
                head = head("E002", "orderNo/amount not valid");
            } else {
                String[] tran = {String.valueOf(seq.incrementAndGet()), new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()), amount};
                paid.put(orderNo, tran);
                head = head("OK", "real pay accepted");
                body = "<orderNo>" + orderNo + "</orderNo><tranSeq>" + tran[0] + "</tranSeq><tranTime>" + tran[1]
                        + "</tranTime><amount>" + amount + "</amount><traceNo>" + tag(xml, "traceNo") + "</traceNo><tranStatus>1</tranStatus>";
            }
        } else if (path.endsWith("/pay") && tag(xml, "backNotifyUrl") != null) {
            // the buyer pays the order at the bank's page; the bank's signed notice goes to backNotifyUrl, its fields
            // URL-encoded twice (the payment center decodes them once more)
            long orderSeq = seq.incrementAndGet();
            orderPays.put(tag(xml, "orderNo"), "<orderTrans><orderNo>" + tag(xml, "orderNo") + "</orderNo><transSeq>" + orderSeq + "</transSeq><amount>"
                    + tag(xml, "amount") + "</amount><tranType>01</tranType><payerActNum>" + form.getOrDefault("payerActNum", "6216" + orderSeq)
                    + "</payerActNum><payerActNam>" + form.getOrDefault("payerActNam", "buyer " + orderSeq) + "</payerActNam><status>1</status></orderTrans>");
            String notice = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + head("OK", "order paid") + "<body><orderNo>" + tag(xml, "orderNo")
                    + "</orderNo><orderSeq>" + orderSeq + "</orderSeq><amount>" + tag(xml, "amount") + "</amount><tranTime>"
                    + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + "</tranTime><tranStatus>1</tranStatus></body></response>";
            byte[] noticeBytes = notice.getBytes(StandardCharsets.UTF_8);
            String noticeForm = "message=" + URLEncoder.encode(URLEncoder.encode(Base64.getEncoder().encodeToString(noticeBytes), StandardCharsets.UTF_8), StandardCharsets.UTF_8)
                    + "&signature=" + URLEncoder.encode(URLEncoder.encode(sign(noticeBytes), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
            return PaymentGatewayStandIn.ok("text/plain", "paid; notice answered: "
                    + PaymentGatewayStandIn.post(tag(xml, "backNotifyUrl"), "application/x-www-form-urlencoded", noticeForm));
        } else if (path.endsWith("/tranQuery")) {
            // the transactions of an order: its order pay at the bank, then a real pay; answered as Base64 only
            String orderNo = tag(xml, "orderNo");
            String[] tran = paid.get(orderNo);
            String rsp = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + head("OK", "query done") + "<body>" + orderPays.getOrDefault(orderNo, "")
                    + (tran == null ? "" : "<orderTrans><orderNo>" + orderNo + "</orderNo><transSeq>" + tran[0] + "</transSeq><amount>" + tran[2]
                    + "</amount><tranType>02</tranType><status>1</status></orderTrans>") + "</body></response>";
            return PaymentGatewayStandIn.ok("text/plain", Base64.getEncoder().encodeToString(rsp.getBytes(StandardCharsets.UTF_8)));
        } else if (path.endsWith("/query")) {
            String orderNo = tag(xml, "orderNos");
            String[] tran = paid.get(orderNo);
            head = head("OK", "query done");
            body = "<order><orderNo>" + orderNo + "</orderNo><orderStatus>" + (tran == null ? "0" : "P1") + "</orderStatus>"
                    + (tran == null ? "" : "<orderSeq>" + tran[0] + "</orderSeq><lastTranTime>" + tran[1] + "</lastTranTime><amount>" + tran[2] + "</amount>")
                    + "</order>";
        } else {
            return null;
        }
        String rsp = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><response>" + head + "<body>" + body + "</body></response>";
        byte[] rspBytes = rsp.getBytes(StandardCharsets.UTF_8);
        return PaymentGatewayStandIn.ok("text/plain", Base64.getEncoder().encodeToString(rspBytes) + "," + sign(rspBytes));
    }

    private static String head(String code, String info) {
        return "<head><responseCode>" + code + "</responseCode><responseInfo>" + info + "</responseInfo></head>";
    }

    private static String tag(String xml, String name) {
        Matcher m = TAG.matcher(xml);
        while (m.find()) {
            if (m.group(1).equals(name)) {
                return m.group(2);
            }
        }
        return null;
    }

    private X509Certificate issue(String subject, PublicKey key) throws Exception {
        AlgorithmIdentifier alg = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(seq.incrementAndGet())));
        tbs.setIssuer(new X500Name("CN=Bank of China stand-in"));
        tbs.setSubject(new X500Name(subject));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 86400000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 3650L * 86400000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(key.getEncoded()));
        tbs.setSignature(alg);
        TBSCertificate tbsCert = tbs.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(bankKey.getPrivate());
        signature.update(tbsCert.getEncoded("DER"));
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbsCert);
        v.add(alg);
        v.add(new DERBitString(signature.sign()));
        return (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(new DERSequence(v).getEncoded("DER")));
    }

    private String sign(byte[] data) throws Exception {
        PrivateKey key = bankKey.getPrivate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(data);
        Certificate cert = Certificate.getInstance(bankCert.getEncoded());
        AlgorithmIdentifier digest = new AlgorithmIdentifier(NISTObjectIdentifiers.id_sha256);
        SignerInfo signer = new SignerInfo(new SignerIdentifier(new IssuerAndSerialNumber(cert)), digest, (ASN1Set) null,
                new AlgorithmIdentifier(PKCSObjectIdentifiers.rsaEncryption), new DEROctetString(signature.sign()), (ASN1Set) null);
        SignedData signed = new SignedData(new DERSet(digest), new ContentInfo(CMSObjectIdentifiers.data, null), new DERSet(cert), null, new DERSet(signer));
        return Base64.getEncoder().encodeToString(new ContentInfo(CMSObjectIdentifiers.signedData, signed).getEncoded("DER"));
    }

    /** the PKCS#7 carries the signer's certificate: it must verify the data and be issued by this bank */
    private boolean verify(String p7, byte[] data) {
        try {
            SignedData signed = SignedData.getInstance(ContentInfo.getInstance(ASN1Primitive.fromByteArray(Base64.getMimeDecoder().decode(p7))).getContent());
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(signed.getCertificates().getObjectAt(0).toASN1Primitive().getEncoded("DER")));
            cert.verify(bankKey.getPublic());
            SignerInfo signer = SignerInfo.getInstance(signed.getSignerInfos().getObjectAt(0));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initVerify(cert.getPublicKey());
            signature.update(data);
            return signature.verify(signer.getEncryptedDigest().getOctets());
        } catch (Exception e) {
            return false;
        }
    }
}
