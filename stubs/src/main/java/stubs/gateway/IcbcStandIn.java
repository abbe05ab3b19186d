// Stand-in (not the real service) for the ICBC open API (B2B e-pay member archive), on 127.0.0.1; see the class comment.
package stubs.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN, not the real service: the ICBC open API's member archive for PaymentGatewayStandIn. Requests are
 * forms (app_id, msg_id, format, charset, sign_type, timestamp, biz_content JSON, sign); sign is RSA2
 * (SHA256withRSA) over "path?k=v&amp;..." of the non-empty fields sorted by name. It is checked when setting
 * icbc.merchant-public-key (X.509 Base64) is given. Answers are {"response_biz_content":{...},"sign_type":"RSA2",
 * "sign":...} signed over the text between the outer braces before ",\"sign\"" with setting icbc.private-key
 * (PKCS#8 Base64, read per request). Both are local keys made for these runs, in standin.properties: the payment
 * center's icbc.epay.public.key and icbc.epay.private.key are their other halves. POST /icbc/member/apply (records memberNo
 * under agreeCode, status 3 = waiting for authentication), /icbc/member/confirm (answers redirectParam, the
 * page where the member authenticates), /icbc/member/query (memInfoList with the member's status).
 * GET /standin/icbc/member/auth?agreeCode=&amp;memberNo= : the member authenticates, status 1.
 * POST /icbc/pay (payment apply; a refund is one that names partnerSeqOrigin): recorded under partnerSeq as in process
 * (payStatus 3) with its orderCode, orderAmount (fen) and callbackUrl; answers redirectParam, the page where its payer
 * (the buyer, or for a refund the merchant) pays. GET /standin/icbc/pay?partnerSeq= : the payer pays, payStatus 1, and
 * the bank's signed notice (form: from, api, app_id, charset, format, timestamp, biz_content {partnerSeq, payStatus,
 * orderCode, msg_id}, sign_type, sign over "callback path?k=v&amp;...") goes to the apply's callbackUrl; the page shows
 * what that server answered. POST /icbc/query (order query by partnerSeq and orderCode): payStatus, serialNo and
 * orderAmount (yuan) of the recorded apply; return_code 1001 if unknown.
 */
class IcbcStandIn {

    private final PaymentGatewayStandIn gateway;
    private final Map<String, Integer> members = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> applies = new ConcurrentHashMap<>();

    IcbcStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> form) throws Exception {
        if (path.equals("/standin/icbc/member/auth")) {
            String key = form.get("agreeCode") + "/" + form.get("memberNo");
            return PaymentGatewayStandIn.ok("text/plain", members.computeIfPresent(key, (k, s) -> 1) == null ? "no such member" : "authenticated");
        }
        if (path.equals("/standin/icbc/pay")) {
            JSONObject apply = applies.get(String.valueOf(form.get("partnerSeq")));
            if (apply == null || !"3".equals(apply.getString("payStatus"))) {
                return PaymentGatewayStandIn.ok("text/plain", apply == null ? "no such payment apply" : "already paid");
            }
            apply.put("payStatus", "1");
            return PaymentGatewayStandIn.ok("text/plain", "paid; notice answered: " + notice(form.get("partnerSeq"), apply));
        }
        JSONObject biz = JSON.parseObject(form.getOrDefault("biz_content", "{}"));
        String key = biz.getString("agreeCode") + "/" + biz.getString("memberNo");
        Map<String, Object> rsp = new LinkedHashMap<>();
        if (!signatureValid(path, form)) {
            rsp.put("return_code", 400017);
            rsp.put("return_msg", "sign not valid");
        } else if (path.endsWith("/member/apply")) {
            members.put(key, 3);
            rsp.put("return_code", 0);
            rsp.put("return_msg", "success");
            rsp.put("transOk", 1);
        } else if (path.endsWith("/member/confirm")) {
            boolean known = members.containsKey(key);
            rsp.put("return_code", known ? 0 : 1001);
            rsp.put("return_msg", known ? "success" : "member not found");
            if (known) {
                rsp.put("redirectParam", gateway.getBaseUrl() + "/standin/icbc/member/auth?agreeCode=" + biz.getString("agreeCode")
                        + "&memberNo=" + biz.getString("memberNo") + "&returnUrl=" + biz.getString("returnUrl"));
            }
        } else if (path.endsWith("/member/query")) {
            JSONArray list = new JSONArray();
            if (members.containsKey(key)) {
                JSONObject member = new JSONObject(true);
                member.put("memberNo", biz.getString("memberNo"));
                member.put("agreeCode", biz.getString("agreeCode"));
                member.put("status", members.get(key));
                list.add(member);
            }
            rsp.put("return_code", 0);
            rsp.put("return_msg", "success");
            rsp.put("totalNum", list.size());
            rsp.put("memInfoList", list);
        } else if (path.endsWith("/icbc/pay")) {
            JSONObject apply = new JSONObject(true);
            apply.put("orderCode", biz.getString("orderCode"));
            apply.put("payStatus", "3");
            apply.put("serialNo", "ICBC" + System.nanoTime());
            apply.put("orderAmount", biz.getString("orderAmount"));
            apply.put("callbackUrl", biz.getString("callbackUrl"));
            apply.put("appId", form.get("app_id"));
            applies.put(biz.getString("partnerSeq"), apply);
            rsp.put("return_code", 0);
            rsp.put("return_msg", "success");
            rsp.put("redirectParam", gateway.getBaseUrl() + "/standin/icbc/pay?partnerSeq=" + biz.getString("partnerSeq"));
        } else if (path.endsWith("/icbc/query")) {
            JSONObject apply = applies.get(biz.getString("partnerSeq"));
            boolean known = apply != null && apply.getString("orderCode").equals(biz.getString("orderCode"));
            rsp.put("return_code", known ? 0 : 1001);
            rsp.put("return_msg", known ? "success" : "order not found");
            if (known) {
                rsp.put("payStatus", apply.getString("payStatus"));
                rsp.put("serialNo", apply.getString("serialNo"));
                rsp.put("orderAmount", new java.math.BigDecimal(apply.getString("orderAmount")).movePointLeft(2).toPlainString());
            }
        } else {
            return null;
        }
        rsp.put("msg_id", form.get("msg_id"));
        String signed = "\"response_biz_content\":" + JSON.toJSONString(rsp) + ",\"sign_type\":\"RSA2\"";
        return PaymentGatewayStandIn.ok("application/json", "{" + signed + ",\"sign\":\"" + sign(signed) + "\"}");
    }

    /** posts the bank's signed pay (or refund) notice of an apply to its callbackUrl; returns what that server answered */
    private String notice(String partnerSeq, JSONObject apply) throws Exception {
        JSONObject biz = new JSONObject(true);
        biz.put("partnerSeq", partnerSeq);
        biz.put("payStatus", apply.getString("payStatus"));
        biz.put("orderCode", apply.getString("orderCode"));
        biz.put("msg_id", "N" + apply.getString("serialNo"));
        Map<String, String> notice = new TreeMap<>();
        notice.put("from", "icbc-api");
        notice.put("api", "/mybank/pay/cppay/cppayapply/V2");
        notice.put("app_id", apply.getString("appId"));
        notice.put("charset", "UTF-8");
        notice.put("format", "json");
        notice.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        notice.put("biz_content", biz.toJSONString());
        notice.put("sign_type", "RSA2");
        notice.put("sign", sign(signContent(new URL(apply.getString("callbackUrl")).getPath(), notice)));
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : notice.entrySet()) {
            body.append(body.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
        }
        return PaymentGatewayStandIn.post(apply.getString("callbackUrl"), "application/x-www-form-urlencoded", body.toString());
    }

    private String sign(String content) throws Exception {
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(gateway.setting("icbc.private-key")))));
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }

    /** "path?k=v&amp;..." of the non-empty fields but sign, sorted by name */
    private static String signContent(String path, Map<String, String> form) {
        StringBuilder content = new StringBuilder(path).append('?');
        new TreeMap<>(form).forEach((k, v) -> {
            if (!k.equals("sign") && v != null && !v.isEmpty()) {
                content.append(content.charAt(content.length() - 1) == '?' ? "" : "&").append(k).append('=').append(v);
            }
        });
        return content.toString();
    }

    private boolean signatureValid(String path, Map<String, String> form) throws Exception {
        String merchantKey = gateway.setting("icbc.merchant-public-key");
        if (merchantKey == null) {
            return true;
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initVerify(KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.getMimeDecoder().decode(merchantKey))));
        signature.update(signContent(path, form).getBytes(StandardCharsets.UTF_8));
        return signature.verify(Base64.getMimeDecoder().decode(form.getOrDefault("sign", "")));
    }
}
