// Stand-in (not the real service) for UnionPay ACP's back-end server, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * STAND-IN, not the real service: UnionPay ACP back-end for PaymentGatewayStandIn. POST
 * /gateway/api/backTransReq.do (txnType 01 with txnSubType 07: QR code; 04 refund; 31 cancel, each followed a
 * second later by its signed notice to the backUrl), /gateway/api/queryTrans.do (txnType 00: the original
 * transaction's type, amount and state), /gateway/api/fileTransReq.do (txnType 76: the settleDate's ZM file of
 * the merchant), /gateway/api/frontTransReq.do (the browser's form: a page where the user pays). Answers are form text "k=v&..." signed as ACP 5.1.0 signMethod 01 (SHA-256 hex of the
 * sorted pairs, signed SHA256withRSA) with setting unionpay.private-key (PKCS#8 Base64, generated when
 * absent); setting unionpay.cert (PEM, its certificate) goes out as signPubKeyCert. Both are in standin.properties;
 * GET /standin/unionpay/cert gives the certificate, the merchants' encryptCert, middleCert and rootCert. /standin/unionpay/pay?merId=&orderId= :
 * the user pays and the signed notice goes to the order's backUrl (a QR code's link names the orderId only).
 */
class UnionPayStandIn {

    private final PaymentGatewayStandIn gateway;
    private final PrivateKey privateKey;
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L);

    UnionPayStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
        try {
            String configured = gateway.setting("unionpay.private-key");
            // Without unionpay.private-key, a fresh key is generated on each start and signs every
            // answer and notice, unlike the real gateway, which always signs with the key of its
            // issued certificate.
            privateKey = configured != null
                    ? KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(configured)))
                    : KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate();
        } catch (Exception e) {
            throw new IllegalStateException("unionpay.private-key: " + e, e);
        }
    }

    /**
     * Requests are never checked against their signature or certificate here, whereas the real ACP
     * gateway refuses a request whose signature does not verify; any merId, orderId and amount is
     * accepted.
     */
    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> req) {
        if (path.equals("/standin/unionpay/pay")) {
            return PaymentGatewayStandIn.ok("text/plain", userPays(req));
        }
        if (path.equals("/standin/unionpay/cert")) {
            return PaymentGatewayStandIn.ok("text/plain", gateway.setting("unionpay.cert"));
        }
        Map<String, String> rsp = new LinkedHashMap<>();
        for (String name : new String[]{"version", "encoding", "signMethod", "txnType", "txnSubType", "bizType", "accessType", "merId", "orderId", "txnTime", "txnAmt", "currencyCode"}) {
            if (req.get(name) != null) {
                rsp.put(name, req.get(name));
            }
        }
        rsp.put("respCode", "00");
        rsp.put("respMsg", "成功[0000000]");
        String txnType = req.getOrDefault("txnType", "");
        if (path.endsWith("/frontTransReq.do")) {
            Map<String, String> order = orders.computeIfAbsent(id(req.get("merId"), req.get("orderId")), k -> newOrder(req));
            String payUrl = gateway.getBaseUrl() + "/standin/unionpay/pay?merId=" + order.get("merId") + "&orderId=" + order.get("orderId");
            return PaymentGatewayStandIn.ok("text/html", "<html><body><p>" + order.get("orderId") + " " + order.get("txnAmt") + "</p><a href=\"" + payUrl + "\">pay</a></body></html>");
        } else if (path.endsWith("/queryTrans.do")) {
            Map<String, String> order = orders.get(id(req.get("merId"), req.get("orderId")));
            if (order == null) {
                rsp.put("respCode", "34");
                rsp.put("respMsg", "查无此交易[2011000]");
            } else {
                boolean paid = order.containsKey("queryId");
                rsp.put("origRespCode", paid ? "00" : "05");
                rsp.put("origRespMsg", paid ? "成功[0000000]" : "交易处理中");
                copy(order, rsp, "txnType", "txnSubType", "txnTime", "txnAmt", "queryId", "traceNo", "traceTime", "settleAmt", "settleCurrencyCode", "settleDate");
            }
        } else if (path.endsWith("/backTransReq.do") && "01".equals(txnType)) {
            Map<String, String> order = newOrder(req);
            orders.put(id(req.get("merId"), req.get("orderId")), order);
            rsp.put("qrCode", gateway.getBaseUrl() + "/standin/unionpay/pay?orderId=" + req.get("orderId"));
        } else if (path.endsWith("/backTransReq.do") && ("04".equals(txnType) || "31".equals(txnType))) {
            Map<String, String> order = orders.values().stream().filter(o -> req.get("origQryId") != null && req.get("origQryId").equals(o.get("queryId")))
                    .findFirst().orElse(null);
            if (order == null) {
                rsp.put("respCode", "35");
                rsp.put("respMsg", "原交易不存在或状态不正确[2011000]");
            } else {
                long left = Long.parseLong(order.get("txnAmt")) - Long.parseLong(order.getOrDefault("refunded", "0"));
                long amount = Long.parseLong(req.get("txnAmt"));
                if (amount <= 0 || amount > left || ("31".equals(txnType) && amount != left)) {
                    rsp.put("respCode", "12");
                    rsp.put("respMsg", "交易金额超限[2034000]");
                } else {
                    order.put("refunded", String.valueOf(Long.parseLong(order.getOrDefault("refunded", "0")) + amount));
                    rsp.put("origQryId", req.get("origQryId"));
                    rsp.put("queryId", queryId());
                    Map<String, String> refund = newOrder(req);
                    refund.put("queryId", rsp.get("queryId"));
                    refund.put("settleDate", now("MMdd"));
                    orders.put(id(req.get("merId"), req.get("orderId")), refund);
                    // The notice is posted once, a second after the answer, and a failed or
                    // refused post is not sent again, whereas the real gateway resends a notice
                    // its backUrl does not acknowledge.
                    CompletableFuture.runAsync(() -> notice(refund), CompletableFuture.delayedExecutor(1, TimeUnit.SECONDS));
                }
            }
        } else if (path.endsWith("/fileTransReq.do")) {
            rsp.put("fileName", req.get("merId") + "_" + req.get("settleDate") + ".zip");
            rsp.put("fileContent", billZip(req.get("merId"), req.get("settleDate")));
        } else {
            return null;
        }
        return PaymentGatewayStandIn.ok("text/plain", form(sign(rsp), false));
    }

    private String userPays(Map<String, String> req) {
        Map<String, String> order = req.get("merId") != null ? orders.get(id(req.get("merId"), req.get("orderId")))
                : orders.values().stream().filter(o -> o.get("orderId").equals(req.get("orderId"))).findFirst().orElse(null);
        if (order == null || order.containsKey("queryId")) {
            return "FAIL " + (order == null ? "no order " + req.get("orderId") + " of merId " + req.get("merId") : "already paid");
        }
        order.put("queryId", queryId());
        order.put("traceNo", String.format("%06d", seq.incrementAndGet() % 1000000));
        order.put("traceTime", now("MMddHHmmss"));
        order.put("settleAmt", order.get("txnAmt"));
        order.put("settleCurrencyCode", "156");
        order.put("settleDate", now("MMdd"));
        // The notice is posted inside this request and the merchant's reply is part of the page
        // text, so the page waits on the backUrl's answer.
        return "SUCCESS paid, " + notice(order);
    }

    /** the signed notice of a paid order or a refund, posted to its backUrl; what that answered */
    private String notice(Map<String, String> order) {
        Map<String, String> notice = new LinkedHashMap<>();
        copy(order, notice, "version", "encoding", "signMethod", "txnType", "txnSubType", "bizType", "accessType", "merId", "orderId", "txnTime",
                "txnAmt", "currencyCode", "reqReserved", "queryId", "traceNo", "traceTime", "settleAmt", "settleCurrencyCode", "settleDate");
        notice.put("respCode", "00");
        notice.put("respMsg", "成功[0000000]");
        String backUrl = order.get("backUrl");
        return backUrl == null ? "no backUrl"
                : "notice answered: " + PaymentGatewayStandIn.post(backUrl, "application/x-www-form-urlencoded", form(sign(notice), true));
    }

    private Map<String, String> sign(Map<String, String> data) {
        try {
            String cert = gateway.setting("unionpay.cert");
            if (cert != null) {
                data.put("signPubKeyCert", cert);
            }
            StringBuilder sorted = new StringBuilder();
            new TreeMap<>(data).forEach((k, v) -> sorted.append(sorted.length() == 0 ? "" : "&").append(k).append('=').append(v));
            String digest = String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(sorted.toString().getBytes(StandardCharsets.UTF_8))));
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(digest.getBytes(StandardCharsets.UTF_8));
            data.put("signature", Base64.getEncoder().encodeToString(signature.sign()));
            return data;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** the day's file (fileTransReq, txnType 76): a zip with the ZM file, one line a transaction settled that day, deflated, Base64 */
    private String billZip(String merId, String settleDate) {
        StringBuilder zm = new StringBuilder();
        orders.values().stream().filter(o -> o.get("queryId") != null && o.get("merId").equals(merId) && o.get("settleDate").equals(settleDate))
                .forEach(o -> zm.append(String.join(" ", o.get("queryId"), o.get("txnType"), o.get("orderId"), o.get("txnAmt"), o.get("txnTime"))).append("\r\n"));
        try {
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(new ZipEntry("INN" + settleDate + "ZM_" + merId));
                out.write(zm.toString().getBytes("GBK"));
            }
            ByteArrayOutputStream deflated = new ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
                out.write(zip.toByteArray());
            }
            return Base64.getEncoder().encodeToString(deflated.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, String> newOrder(Map<String, String> req) {
        Map<String, String> order = new LinkedHashMap<>(req);
        order.remove("signature");
        order.remove("signPubKeyCert");
        order.remove("certId");
        return order;
    }

    private String queryId() {
        return now("yyyyMMddHHmmss") + String.format("%07d", seq.incrementAndGet() % 10000000);
    }

    /** an answer is raw "k=v&..." ({v} where v holds "&"); a notice is a URL-encoded form */
    private static String form(Map<String, String> data, boolean notice) {
        StringBuilder sb = new StringBuilder();
        data.forEach((k, v) -> sb.append(sb.length() == 0 ? "" : "&").append(k).append('=')
                .append(notice ? URLEncoder.encode(v, StandardCharsets.UTF_8) : v.contains("&") ? "{" + v + "}" : v));
        return sb.toString();
    }

    private static void copy(Map<String, String> from, Map<String, String> to, String... names) {
        for (String name : names) {
            if (from.get(name) != null) {
                to.put(name, from.get(name));
            }
        }
    }

    private static String id(String merId, String orderId) {
        return merId + "/" + orderId;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
