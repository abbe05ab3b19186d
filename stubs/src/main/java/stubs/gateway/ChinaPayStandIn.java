// Stand-in (not the real service) for the ChinaPay (new generation) pay gateway: no-card page, QR order, query, refund, bill; on 127.0.0.1; see the class comment.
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
import java.security.Security;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
 * STAND-IN, not the real service: the ChinaPay gateway for PaymentGatewayStandIn. Signed forms from the payment center:
 * POST /chinapay/page (the browser's no-card form: a page where the user pays), /chinapay/qr (TranType 0009: respCode 0000
 * and PayReserved {"QrCode": link to /standin/chinapay/pay?MerOrderNo=}), /chinapay/query (TranType 0502: the order's
 * OrderStatus 0001 open / 0000 paid, OrderAmt, AcqSeqId, CompleteDate/Time), /chinapay/refund (TranType 0401 of a paid
 * OriOrderNo, at most what is left: respCode 1003, and a second later the refund notice to its MerBgUrl, with TranType 0009
 * where the refunded order was a QR order). A request without
 * Signature or MerOrderNo is answered respCode 1001. Answers are "k=v&amp;..." signed like ChinaPay: the fields sorted by
 * name as k=v joined with '&amp;' (no Signature/CertId, no empty values), SM3withSM2 with setting chinapay.private-key,
 * Base64. GET /standin/chinapay/pay?MerOrderNo= is the user paying: the signed notice goes to the order's MerBgUrl
 * (values URL-encoded twice, once for a QR order's payment notice, as the payment center decodes them). GET /chinapay/bill/MERID_yyyyMMdd_bill.zip
 * is that day's bill of the merchant (23 fields a payment, 30 a refund, '|' between). GET /standin/chinapay/cert gives
 * setting chinapay.cert (DER, Base64), the merchants' chinaPayCert; GET /standin/chinapay/merchant-pfx?password= a merchant
 * key store (PKCS#12, SM2, Base64) whose certificate this stand-in issued, the merchants' merpfx.
 */
class ChinaPayStandIn {

    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis());
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final PaymentGatewayStandIn gateway;
    private PrivateKey key;

    ChinaPayStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> params) throws Exception {
        init();
        if (path.equals("/standin/chinapay/cert")) {
            return PaymentGatewayStandIn.ok("text/plain", gateway.setting("chinapay.cert"));
        }
        if (path.equals("/standin/chinapay/merchant-pfx")) {
            return PaymentGatewayStandIn.ok("text/plain", merchantPfx(params.getOrDefault("password", "")));
        }
        if (path.equals("/standin/chinapay/pay")) {
            Map<String, String> order = orders.get(String.valueOf(params.get("MerOrderNo")));
            if (order == null || !"0001".equals(order.get("OrderStatus"))) {
                return PaymentGatewayStandIn.ok("text/plain", "FAIL no open order " + params.get("MerOrderNo"));
            }
            complete(order);
            return PaymentGatewayStandIn.ok("text/plain", "SUCCESS paid, notice answered: " + notice(order));
        }
        if (path.startsWith("/chinapay/bill/")) {
            String[] name = path.substring("/chinapay/bill/".length()).split("_");
            return new PaymentGatewayStandIn.Answer(200, "application/zip", bill(name[0], name[1]));
        }
        Map<String, String> rsp = new TreeMap<>();
        String orderNo = params.get("MerOrderNo");
        rsp.put("MerId", params.get("MerId"));
        rsp.put("MerOrderNo", orderNo);
        rsp.put("TranDate", params.get("TranDate"));
        rsp.put("respCode", "0000");
        rsp.put("respMsg", "success");
        // Only the presence of Signature is checked here; its value is never verified against the
        // merchant's certificate, unlike ChinaPay, which checks each request's signature and
        // rejects requests whose signature does not verify.
        if (params.get("Signature") == null || orderNo == null) {
            rsp.put("respCode", "1001");
            rsp.put("respMsg", "no Signature or MerOrderNo");
        } else if (path.equals("/chinapay/page") || path.equals("/chinapay/qr")) {
            Map<String, String> order = new TreeMap<>(params);
            order.remove("Signature");
            order.putIfAbsent("TranType", "0001");
            order.put("OrderStatus", "0001");
            if (orders.putIfAbsent(orderNo, order) != null) {
                rsp.put("respCode", "1001");
                rsp.put("respMsg", "order exists");
            } else if (path.equals("/chinapay/page")) {
                String payUrl = gateway.getBaseUrl() + "/standin/chinapay/pay?MerOrderNo=" + orderNo;
                return PaymentGatewayStandIn.ok("text/html", "<html><body><p>" + orderNo + " " + order.get("OrderAmt") + "</p><a href=\"" + payUrl + "\">pay</a></body></html>");
            }
            rsp.put("PayReserved", "{\"QrCode\":\"" + gateway.getBaseUrl() + "/standin/chinapay/pay?MerOrderNo=" + orderNo + "\"}");
        } else if (path.equals("/chinapay/query")) {
            Map<String, String> order = orders.get(orderNo);
            if (order == null) {
                rsp.put("respCode", "1004");
                rsp.put("respMsg", "no order " + orderNo);
            } else {
                for (String name : new String[]{"OrderStatus", "OrderAmt", "AcqSeqId", "CompleteDate", "CompleteTime"}) {
                    rsp.put(name, order.get(name));
                }
            }
        } else if (path.equals("/chinapay/refund")) {
            Map<String, String> paid = orders.get(String.valueOf(params.get("OriOrderNo")));
            long amount = Long.parseLong(params.getOrDefault("RefundAmt", "0"));
            if (paid == null || !"0000".equals(paid.get("OrderStatus")) || amount <= 0
                    || amount > Long.parseLong(paid.get("OrderAmt")) - Long.parseLong(paid.getOrDefault("Refunded", "0")) || orders.containsKey(orderNo)) {
                rsp.put("respCode", "1010");
                rsp.put("respMsg", "no paid order " + params.get("OriOrderNo") + " with " + amount + " left, or refund exists");
            } else {
                paid.put("Refunded", String.valueOf(Long.parseLong(paid.getOrDefault("Refunded", "0")) + amount));
                Map<String, String> refund = new TreeMap<>(params);
                refund.remove("Signature");
                refund.put("OrderAmt", params.get("RefundAmt"));
                refund.put("OriTranType", paid.get("TranType"));
                complete(refund);
                orders.put(orderNo, refund);
                rsp.put("respCode", "1003");
                rsp.put("respMsg", "refund accepted");
                CompletableFuture.runAsync(() -> notice(refund), CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS));
            }
        } else {
            return null;
        }
        return PaymentGatewayStandIn.ok("text/plain", signed(rsp));
    }

    private void complete(Map<String, String> order) {
        Date now = new Date();
        order.put("OrderStatus", "0000");
        order.put("AcqSeqId", String.valueOf(seq.incrementAndGet()));
        order.put("AcqDate", new SimpleDateFormat("yyyyMMdd").format(now));
        order.put("CompleteDate", new SimpleDateFormat("yyyyMMdd").format(now));
        order.put("CompleteTime", new SimpleDateFormat("HHmmss").format(now));
    }

    /** the signed notice of an order, posted to its MerBgUrl; what that answered */
    private String notice(Map<String, String> order) {
        Map<String, String> notice = new TreeMap<>(order);
        notice.remove("MerBgUrl");
        notice.remove("MerPageUrl");
        notice.remove("Refunded");
        if ("0009".equals(notice.remove("OriTranType"))) {
            notice.put("TranType", "0009");
        }
        try {
            String text = signed(notice);
            boolean twice = order.containsKey("OriOrderNo") || !"0009".equals(order.get("TranType"));
            String form = java.util.Arrays.stream(text.split("&")).map(pair -> {
                int eq = pair.indexOf('=');
                String value = URLEncoder.encode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                return pair.substring(0, eq) + "=" + (twice ? URLEncoder.encode(value, StandardCharsets.UTF_8) : value);
            }).collect(Collectors.joining("&"));
            return PaymentGatewayStandIn.post(order.get("MerBgUrl"), "application/x-www-form-urlencoded", form);
        } catch (Exception e) {
            return "notice failed: " + e;
        }
    }

    /** the merchant's bill of a day: a zip with one text file, a header line, a line an order completed that day, a trailer */
    private byte[] bill(String merId, String date) throws Exception {
        StringBuilder text = new StringBuilder("MerId|" + merId + "|" + date + "\n");
        for (Map<String, String> o : orders.values()) {
            if (merId.equals(o.get("MerId")) && date.equals(o.get("CompleteDate"))) {
                String[] f = new String["0401".equals(o.get("TranType")) ? 30 : 23];
                java.util.Arrays.fill(f, "");
                f[2] = merId;
                f[4] = date;
                f[5] = o.get("MerOrderNo");
                f[8] = o.get("TranType");
                if (f.length == 23) {
                    f[9] = o.get("OrderStatus");
                    f[10] = o.get("CompleteDate");
                    f[11] = o.get("CompleteTime");
                    f[12] = o.get("OrderAmt");
                    f[20] = o.get("AcqSeqId");
                    f[22] = o.get("MerOrderNo");
                } else {
                    f[10] = o.get("OrderStatus");
                    f[12] = o.get("CompleteDate");
                    f[13] = o.get("CompleteTime");
                    f[14] = o.get("OrderAmt");
                    f[15] = o.get("AcqSeqId");
                    f[16] = o.get("OriOrderNo");
                }
                text.append(String.join("|", f)).append('\n');
            }
        }
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(merId + "_" + date + ".txt"));
            out.write(text.append("END\n").toString().getBytes(StandardCharsets.UTF_8));
        }
        return zip.toByteArray();
    }

    private String signed(Map<String, String> fields) throws Exception {
        String text = new TreeMap<>(fields).entrySet().stream().filter(e -> e.getValue() != null && !e.getValue().isEmpty())
                .map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining("&"));
        return text + "&Signature=" + Base64.getEncoder().encodeToString(sign(key, text.getBytes(StandardCharsets.UTF_8)));
    }

    private static byte[] sign(PrivateKey key, byte[] data) throws Exception {
        Signature s = Signature.getInstance("SM3withSM2", BouncyCastleProvider.PROVIDER_NAME);
        s.initSign(key);
        s.update(data);
        return s.sign();
    }

    /** a new SM2 merchant key with a certificate this stand-in signed, in a PKCS#12 store, Base64 */
    private String merchantPfx(String password) throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("EC", BouncyCastleProvider.PROVIDER_NAME);
        generator.initialize(new ECGenParameterSpec("sm2p256v1"));
        KeyPair pair = generator.generateKeyPair();
        AlgorithmIdentifier alg = new AlgorithmIdentifier(GMObjectIdentifiers.sm2sign_with_sm3);
        V3TBSCertificateGenerator tbs = new V3TBSCertificateGenerator();
        tbs.setSerialNumber(new ASN1Integer(BigInteger.valueOf(seq.incrementAndGet())));
        tbs.setIssuer(new X500Name("CN=ChinaPay stand-in"));
        tbs.setSubject(new X500Name("CN=ChinaPay merchant"));
        tbs.setStartDate(new Time(new Date(System.currentTimeMillis() - 86400000L)));
        tbs.setEndDate(new Time(new Date(System.currentTimeMillis() + 3650L * 86400000L)));
        tbs.setSubjectPublicKeyInfo(SubjectPublicKeyInfo.getInstance(pair.getPublic().getEncoded()));
        tbs.setSignature(alg);
        TBSCertificate tbsCert = tbs.generateTBSCertificate();
        ASN1EncodableVector v = new ASN1EncodableVector();
        v.add(tbsCert);
        v.add(alg);
        v.add(new DERBitString(sign(key, tbsCert.getEncoded("DER"))));
        Certificate cert = CertificateFactory.getInstance("X.509", BouncyCastleProvider.PROVIDER_NAME)
                .generateCertificate(new ByteArrayInputStream(new DERSequence(v).getEncoded("DER")));
        KeyStore store = KeyStore.getInstance("PKCS12", BouncyCastleProvider.PROVIDER_NAME);
        store.load(null, null);
        store.setKeyEntry("merchant", pair.getPrivate(), password.toCharArray(), new Certificate[]{cert});
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        store.store(out, password.toCharArray());
        return Base64.getEncoder().encodeToString(out.toByteArray());
    }

    private synchronized void init() throws Exception {
        if (key != null) {
            return;
        }
        if (Security.getProvider(BouncyCastleProvider.PROVIDER_NAME) == null) {
            Security.addProvider(new BouncyCastleProvider());
        }
        key = KeyFactory.getInstance("EC", BouncyCastleProvider.PROVIDER_NAME)
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(gateway.setting("chinapay.private-key"))));
    }
}
