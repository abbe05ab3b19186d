// Stand-in (not the real service) for the Bestpay (翼支付) merchant API, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * STAND-IN, not the real service: the Bestpay API for PaymentGatewayStandIn. Requests are JSON with a "sign".
 * POST /bestpay/request places an app order (outTradeNo, tradeAmt in fen, requestDate, notifyUrl; WAITFORPAY),
 * /bestpay/query answers its tradeStatus when tradeDate is the day the order was placed, /bestpay/refund refunds a
 * paid order (tradeStatus "success") or refuses it (errorMsg). GET /standin/bestpay/pay?outTradeNo= is the user
 * paying it: the signed notice (URL-encoded JSON, result tradeNo, outTradeNo, tradeStatus, tradeAmt,
 * tradeFinishedDate as "EEE MM dd HH:mm:ss zzz yyyy") goes to the order's notifyUrl.
 * Answers are {"success":..,"result":{..},"sign":..},
 * the sign SHA256withRSA over the result's non-empty fields sorted by name as k=v joined with '&', Base64, with
 * the key of setting bestpay.private-key (PKCS#8 Base64, a local key made for these runs in standin.properties;
 * generated when absent). GET /standin/bestpay/public-key gives its public key (X.509 Base64), which the merchant's
 * pubKeyFile holds.
 */
class BestPayStandIn {

    private final PaymentGatewayStandIn gateway;
    private final AtomicLong tradeNos = new AtomicLong(System.currentTimeMillis());
    /** outTradeNo -> the order's fields (tradeNo, tradeAmt, tradeStatus, refunded, payFinishedDate) */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private PrivateKey generated;

    BestPayStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, String body, Map<String, String> query) throws Exception {
        if (path.equals("/standin/bestpay/public-key")) {
            RSAPrivateCrtKey key = (RSAPrivateCrtKey) key();
            return PaymentGatewayStandIn.ok("text/plain", Base64.getEncoder().encodeToString(KeyFactory.getInstance("RSA")
                    .generatePublic(new RSAPublicKeySpec(key.getModulus(), key.getPublicExponent())).getEncoded()));
        }
        if (path.equals("/standin/bestpay/pay")) {
            Map<String, String> order = orders.get(query.get("outTradeNo"));
            if (order == null || !"WAITFORPAY".equals(order.get("tradeStatus"))) {
                return PaymentGatewayStandIn.ok("text/plain", "FAIL no open order " + query.get("outTradeNo"));
            }
            Date now = new Date();
            order.put("tradeStatus", "SUCCESS");
            order.put("payFinishedDate", new SimpleDateFormat("yyyyMMddHHmmss").format(now));
            Map<String, Object> notice = new TreeMap<>(Map.of("tradeNo", order.get("tradeNo"), "outTradeNo", query.get("outTradeNo"), "tradeStatus", "SUCCESS",
                    "tradeAmt", order.get("tradeAmt"), "tradeFinishedDate", new SimpleDateFormat("EEE MM dd HH:mm:ss zzz yyyy", Locale.US).format(now)));
            String json = "{\"success\":true,\"result\":" + JSON.toJSONString(notice) + ",\"sign\":\"" + sign(notice) + "\"}";
            return PaymentGatewayStandIn.ok("text/plain", "SUCCESS, notice answered: "
                    + PaymentGatewayStandIn.post(order.get("notifyUrl"), "application/json", URLEncoder.encode(json, StandardCharsets.UTF_8)));
        }
        JSONObject req = JSON.parseObject(body);
        String outTradeNo = req.getString("outTradeNo");
        Map<String, String> order = outTradeNo == null ? null : orders.get(outTradeNo);
        Map<String, Object> result = new TreeMap<>();
        String error = null;
        if (req.getString("sign") == null) {
            error = "no sign";
        } else if (path.equals("/bestpay/request")) {
            if (order != null) {
                error = "outTradeNo " + outTradeNo + " already ordered";
            } else {
                order = new ConcurrentHashMap<>();
                order.put("tradeNo", "BP" + tradeNos.incrementAndGet());
                order.put("tradeAmt", req.getString("tradeAmt"));
                order.put("tradeStatus", "WAITFORPAY");
                order.put("refunded", "0");
                order.put("requestDate", String.valueOf(req.getString("requestDate")));
                order.put("notifyUrl", String.valueOf(req.getString("notifyUrl")));
                orders.put(outTradeNo, order);
                result.put("outTradeNo", outTradeNo);
                result.put("tradeNo", order.get("tradeNo"));
                result.put("tradeprodNo", "P" + order.get("tradeNo"));
                result.put("tradeStatus", order.get("tradeStatus"));
            }
        } else if (path.equals("/bestpay/query")) {
            if (order == null) {
                error = "no order " + outTradeNo;
            } else if (req.getString("tradeDate") == null || !req.getString("tradeDate").startsWith(order.get("requestDate").split(" ")[0])) {
                error = "tradeDate " + req.getString("tradeDate") + " is not the day of order " + outTradeNo;
            } else {
                result.put("outTradeNo", outTradeNo);
                result.put("tradeNo", order.get("tradeNo"));
                result.put("tradeStatus", order.get("tradeStatus"));
                result.put("tradeAmt", order.get("tradeAmt"));
                result.put("payFinishedDate", order.get("payFinishedDate"));
            }
        } else if (path.equals("/bestpay/refund")) {
            long refundAmt = req.getLongValue("refundAmt");
            if (order == null || !"SUCCESS".equals(order.get("tradeStatus"))) {
                error = "order " + outTradeNo + " is not paid";
            } else if (Long.parseLong(order.get("refunded")) + refundAmt > Long.parseLong(order.get("tradeAmt"))) {
                error = "refund exceeds the paid amount";
            } else {
                order.put("refunded", String.valueOf(Long.parseLong(order.get("refunded")) + refundAmt));
                result.put("outRequestNo", req.getString("outRequestNo"));
                result.put("tradeNo", "BR" + tradeNos.incrementAndGet());
                result.put("refundAmt", String.valueOf(refundAmt));
                result.put("tradeStatus", "success");
            }
        } else {
            return null;
        }
        JSONObject rsp = new JSONObject();
        rsp.put("success", error == null);
        if (error != null) {
            rsp.put("errorMsg", error);
        } else {
            rsp.put("result", result);
            rsp.put("sign", sign(result));
        }
        return PaymentGatewayStandIn.ok("application/json", rsp.toJSONString());
    }

    private String sign(Map<String, Object> result) throws Exception {
        StringBuilder text = new StringBuilder();
        result.forEach((k, v) -> {
            if (v != null && !v.toString().isEmpty()) {
                text.append(text.length() > 0 ? "&" : "").append(k).append('=').append(v);
            }
        });
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(key());
        signature.update(text.toString().getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    private synchronized PrivateKey key() throws Exception {
        String configured = gateway.setting("bestpay.private-key");
        if (configured != null && !configured.isEmpty()) {
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(configured)));
        }
        if (generated == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            generated = generator.generateKeyPair().getPrivate();
        }
        return generated;
    }
}
