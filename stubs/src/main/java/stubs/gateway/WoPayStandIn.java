// Stand-in (not the real service) for the China Unicom WoPay mobile cashier and the new WoPay (WoQiXing) cashier, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.TBSCertificate;
import org.bouncycastle.asn1.x509.Time;
import org.bouncycastle.asn1.x509.V3TBSCertificateGenerator;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * STAND-IN, not the real service: the WoPay cashiers for PaymentGatewayStandIn. Signatures are SHA256withRSA over
 * the non-empty fields other than signMsg/hmac, sorted by name, joined "k=v&amp;k=v", Base64.
 * WoPay mobile: POST /wopay/request (field postData = merNo followed by the Base64 JSON of the pay bean) is the user
 * paying; the order is kept and the notice (form field param = Base64 JSON of the result with hmac, signed with this
 * stand-in's key, lower-case names) is posted to the bean's serverCallUrl. New WoPay: POST /wopay/new/pay (the cashier
 * form's fields) is the user paying. Both: POST .../query (orderNo) answers key=value lines queryResult, orderState
 * (1 paid, 0 open), payAmount, payJournl, orderCreateDatetime; POST .../refund (orderNo, payJournl, amount) refunds
 * a paid order up to its amount when payJournl is its payment journal (transRet SUCCESS, acceptNo).
 * The stand-in's key is setting wopay.private-key (PKCS#8 Base64) and its certificate setting wopay.cert (Base64 DER),
 * a local pair made for these runs (standin.properties); GET /standin/wopay/cert answers that certificate, what
 * wopay.mobile.base64Cer and wopay.new.base64Cer hold; GET /standin/wopay/merchant-pfx?password= a merchant
 * PKCS#12 (Base64) it issues.
 */
class WoPayStandIn {

    private final AtomicLong numbers = new AtomicLong(System.currentTimeMillis());
    /** orderNo -> amount, payJournl, payTime, refunded */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final PaymentGatewayStandIn gateway;
    private PrivateKey key;
    private Certificate cert;

    WoPayStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    /**
     * No request is checked against the merchant's signature or certificate here, whereas the real
     * WoPay cashiers verify the merchant's signature before acting; any orderNo and amount is
     * accepted as paid.
     */
    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> params) throws Exception {
        synchronized (this) {
            if (key == null) {
                key = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(gateway.setting("wopay.private-key"))));
                cert = CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(Base64.getMimeDecoder().decode(gateway.setting("wopay.cert"))));
            }
        }
        String now = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
        switch (path) {
            case "/standin/wopay/cert":
                return PaymentGatewayStandIn.ok("text/plain", Base64.getEncoder().encodeToString(cert.getEncoded()));
            case "/standin/wopay/merchant-pfx":
                return PaymentGatewayStandIn.ok("text/plain", Base64.getEncoder().encodeToString(merchantPfx(params.get("password"))));
            case "/wopay/request":
                String postData = params.get("postData");
                JSONObject bean = null;
                for (int i = 0; bean == null && i < postData.length(); i++) {
                    try {
                        JSONObject b = JSON.parseObject(new String(Base64.getDecoder().decode(postData.substring(i)), StandardCharsets.UTF_8));
                        bean = postData.substring(0, i).equals(b.getString("merNo")) ? b : null;
                    } catch (RuntimeException e) {
                        bean = null;
                    }
                }
                if (bean == null) {
                    return PaymentGatewayStandIn.ok("text/plain", "FAIL postData is not merNo + pay bean");
                }
                Map<String, String> order = pay(bean.getString("storeOrderId"), bean.getString("payBalance"), now);
                Map<String, String> notice = new TreeMap<>();
                notice.put("orderid", bean.getString("storeOrderId"));
                notice.put("payresult", "1");
                notice.put("payfloodid", order.get("payJournl"));
                notice.put("resptime", now);
                JSONObject rsp = new JSONObject(Map.of("orderId", notice.get("orderid"), "payResult", "1",
                        "payFloodId", notice.get("payfloodid"), "respTime", now, "hmac", sign(notice)));
                String param = Base64.getEncoder().encodeToString(rsp.toJSONString().getBytes(StandardCharsets.UTF_8));
                // The notice is posted once, inside the request, and the merchant's reply becomes
                // this response's body; a failed post is not sent again.
                return PaymentGatewayStandIn.ok("text/plain", PaymentGatewayStandIn.post(bean.getString("serverCallUrl"),
                        "application/x-www-form-urlencoded", "param=" + URLEncoder.encode(param, "UTF-8")));
            case "/wopay/new/pay":
                pay(params.get("orderNo"), params.get("amount"), now);
                return PaymentGatewayStandIn.ok("text/plain", "SUCCESS");
            case "/wopay/query":
            case "/wopay/new/query":
                Map<String, String> paid = orders.get(String.valueOf(params.get("orderNo")));
                return lines("queryResult", "SUCCESS", "orderNo", params.get("orderNo"), "orderState", paid == null ? "0" : "1",
                        "payAmount", paid == null ? null : paid.get("amount"), "payJournl", paid == null ? null : paid.get("payJournl"),
                        "orderCreateDatetime", paid == null ? null : paid.get("payTime"));
            case "/wopay/refund":
            case "/wopay/new/refund":
                Map<String, String> refunding = orders.get(String.valueOf(params.get("orderNo")));
                if (refunding == null || !refunding.get("payJournl").equals(params.get("payJournl"))) {
                    return lines("transRet", "FAIL", "resultDis", "no paid order " + params.get("orderNo") + " with journal " + params.get("payJournl"));
                }
                long refunded = Long.parseLong(refunding.get("refunded")) + Long.parseLong(params.get("amount"));
                if (refunded > Long.parseLong(refunding.get("amount"))) {
                    return lines("transRet", "FAIL", "resultDis", "refund exceeds the paid amount");
                }
                refunding.put("refunded", String.valueOf(refunded));
                return lines("transRet", "SUCCESS", "acceptNo", "WR" + numbers.incrementAndGet(), "refundReqJournl", params.get("refundReqJournl"));
            default:
                return null;
        }
    }

    private Map<String, String> pay(String orderNo, String amount, String now) {
        Map<String, String> order = new ConcurrentHashMap<>(Map.of("amount", amount, "payJournl", "WJ" + numbers.incrementAndGet(),
                "payTime", now, "refunded", "0"));
        orders.put(orderNo, order);
        return order;
    }

    private static PaymentGatewayStandIn.Answer lines(String... pairs) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] != null) {
                sb.append(pairs[i]).append('=').append(pairs[i + 1]).append('\n');
            }
        }
        return PaymentGatewayStandIn.ok("text/plain", sb.toString());
    }

    private String sign(Map<String, String> fields) throws Exception {
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(fields).forEach((k, v) -> sb.append(sb.length() > 0 ? "&" : "").append(k).append('=').append(v));
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(sb.toString().getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    private byte[] merchantPfx(String password) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair merchant = generator.generateKeyPair();
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setKeyEntry("merchant", merchant.getPrivate(), password.toCharArray(), new Certificate[] {issue("CN=WoPay merchant", merchant.getPublic())});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, password.toCharArray());
        return out.toByteArray();
    }

    private Certificate issue(String subject, PublicKey subjectKey) throws Exception {
        AlgorithmIdentifier alg = new AlgorithmIdentifier(PKCSObjectIdentifiers.sha256WithRSAEncryption);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(numbers.incrementAndGet())));
        tbs.setIssuer(new X500Name("CN=WoPay stand-in"));
        tbs.setSubject(new X500Name(subject));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 86400000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 3650L * 86400000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(subjectKey.getEncoded()));
        tbs.setSignature(alg);
        TBSCertificate tbsCert = tbs.generateTBSCertificate();
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key);
        signature.update(tbsCert.getEncoded("DER"));
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbsCert);
        v.add(alg);
        v.add(new DERBitString(signature.sign()));
        return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(new DERSequence(v).getEncoded("DER")));
    }
}
