// Stand-in (not the real service) for the CCB "SFT" (ShanFuTong) cashier and trade interface, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.HexFormat;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * STAND-IN, not the real service: the SFT interface for PaymentGatewayStandIn. POST /sft/request takes the form
 * fields ThirdSysID, TxCode, Data (URL-encoded Base64 of the JSON request, RSA-encrypted with this stand-in's public
 * key) and Auth = MD5 hex of ThirdSysID + TxCode + Data + the MD5 key (checked when the setting sft.md5.key is set).
 * SFT10012 (the cashier form the user submits) pays the order named in OrderInfos[0].Order_No with its Order_Money
 * (yuan) and answers SUCCESS; SFT10003 answers the order's Status (1 paid, 0 not) with OrderNo, OrderMoney, PayTime;
 * SFT10013 refunds a paid order up to its amount. Answers are {"Data": Base64 of the JSON answer, RSA-encrypted with
 * the private key}, or {"errorCode", "errorMsg"}. The key pair is the setting sft.private-key (PKCS#8 Base64, a local
 * pair made for these runs, in standin.properties); GET /standin/sft/public-key is its public half, which the payment
 * center's setting sft.public.key holds.
 */
class SftStandIn {

    private final PaymentGatewayStandIn gateway;
    private KeyPair key;
    /** order number -> money (yuan), payTime, refunded */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();

    SftStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> params) throws Exception {
        if (key == null) {
            RSAPrivateCrtKey priv = (RSAPrivateCrtKey) KeyFactory.getInstance("RSA").generatePrivate(
                    new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(gateway.setting("sft.private-key"))));
            key = new KeyPair(KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(priv.getModulus(), priv.getPublicExponent())), priv);
        }
        if (path.equals("/standin/sft/public-key")) {
            return PaymentGatewayStandIn.ok("text/plain", Base64.getEncoder().encodeToString(key.getPublic().getEncoded()));
        }
        if (!path.equals("/sft/request")) {
            return null;
        }
        String md5Key = gateway.setting("sft.md5.key");
        String auth = HexFormat.of().formatHex(MessageDigest.getInstance("MD5").digest((params.get("ThirdSysID") + params.get("TxCode")
                + params.get("Data") + md5Key).getBytes(StandardCharsets.UTF_8)));
        if (md5Key != null && !auth.equals(params.get("Auth"))) {
            return error("AUTH", "Auth does not match");
        }
        JSONObject req = JSON.parseObject(new String(rsa(Cipher.DECRYPT_MODE, key.getPrivate(),
                Base64.getMimeDecoder().decode(URLDecoder.decode(params.get("Data"), StandardCharsets.UTF_8)), 256), StandardCharsets.UTF_8));
        JSONArray infos = field(req, "OrderInfos") instanceof JSONArray ? (JSONArray) field(req, "OrderInfos") : new JSONArray();
        JSONObject info = infos.isEmpty() ? new JSONObject() : infos.getJSONObject(0);
        String orderNo = String.valueOf(field(info, "Order_No") != null ? field(info, "Order_No") : field(req, "orderNo"));
        Map<String, String> order = orders.get(orderNo);
        JSONObject rsp = new JSONObject();
        switch (params.get("TxCode")) {
            case "SFT10012":
                orders.put(orderNo, new ConcurrentHashMap<>(Map.of("money", String.valueOf(field(info, "Order_Money")), "refunded", "0",
                        "payTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()))));
                return PaymentGatewayStandIn.ok("text/plain", "SUCCESS");
            case "SFT10003":
                rsp.put("Status", order == null ? "0" : "1");
                JSONObject out = new JSONObject();
                out.put("OrderNo", orderNo);
                if (order != null) {
                    out.put("OrderMoney", order.get("money"));
                    out.put("PayTime", order.get("payTime"));
                }
                rsp.put("OrderInfos", new JSONArray().fluentAdd(out));
                break;
            case "SFT10013":
                BigDecimal refunded = order == null ? null : new BigDecimal(order.get("refunded")).add(new BigDecimal(String.valueOf(field(req, "amount"))));
                if (refunded == null || refunded.compareTo(new BigDecimal(order.get("money"))) > 0) {
                    return error("REFUND", "order " + orderNo + " is not paid or the refund exceeds it");
                }
                order.put("refunded", refunded.toPlainString());
                rsp.put("OrderNo", orderNo);
                rsp.put("PaybackNo", field(req, "paybackNo"));
                break;
            default:
                return error("TXCODE", "unknown TxCode " + params.get("TxCode"));
        }
        JSONObject answer = new JSONObject();
        answer.put("Data", Base64.getEncoder().encodeToString(rsa(Cipher.ENCRYPT_MODE, key.getPrivate(), rsp.toJSONString().getBytes(StandardCharsets.UTF_8), 245)));
        return PaymentGatewayStandIn.ok("application/json", answer.toJSONString());
    }

    /** a field whatever the case of its name (the JSON is written from Java getters) */
    private static Object field(JSONObject json, String name) {
        for (Map.Entry<String, Object> e : json.entrySet()) {
            if (e.getKey().equalsIgnoreCase(name)) {
                return e.getValue();
            }
        }
        return null;
    }

    private static PaymentGatewayStandIn.Answer error(String code, String message) {
        JSONObject answer = new JSONObject();
        answer.put("errorCode", code);
        answer.put("errorMsg", message);
        return PaymentGatewayStandIn.ok("application/json", answer.toJSONString());
    }

    private static byte[] rsa(int mode, Key rsaKey, byte[] input, int block) throws Exception {
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(mode, rsaKey);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += block) {
            out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
        }
        return out.toByteArray();
    }
}
