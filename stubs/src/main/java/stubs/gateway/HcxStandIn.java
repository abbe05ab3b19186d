// Stand-in (not the real service) for the HCX supply-chain finance partner API, on 127.0.0.1; see the class comment.
package stubs.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.sun.net.httpserver.Headers;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * STAND-IN, not the real service: the HCX (supply-chain finance) partner API for PaymentGatewayStandIn.
 * POST .../token?grant_type=client_credentials with HTTP Basic credentials answers an access token (plain
 * text, as the payment center uses the body). The partner calls are JSON POSTs whose URL holds "/partner"; each
 * must carry X-SCF-AUTH-TOKEN (a token issued here), X-SCF-NONCE, X-SCF-TV and X-SCF-SIGN = upper-case MD5
 * hex of (path after "/partner") + "X-SCF-NONCE=" nonce + "&amp;X-SCF-TV=" tv + body + token.
 * .../partner/credit/issue opens a credit note (pkCreditIssue) for partnerBusiId and maturityAmount against the
 * core company's limit (setting hcx.limit, default 1000000.00 yuan); .../partner/quota/query answers the core
 * company's limit and what is left of it; .../partner/credit/cancel cancels an open note (pkCredit) and gives
 * its amount back. Answers are {"code":"0000","message":..,"data":{"code":..,"message":..}}.
 * GET /standin/hcx/issued?pkCreditIssue= : the accepting company signs the note; the ISSUED notice
 * (serial, creditState, partnerBusiId, pkCredit) goes to setting hcx.notify-url, by default
 * ${center}/pay/rest/receiveHcxPayNotify (setting center, http://127.0.0.1:8080 when absent).
 */
class HcxStandIn {

    private static final String SUCCESS = "0000";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final PaymentGatewayStandIn gateway;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** pkCreditIssue -> {core company id, amount} */
    private final Map<String, String[]> notes = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L);

    HcxStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, String body, Headers headers, Map<String, String> query) throws Exception {
        if (path.equals("/standin/hcx/issued")) {
            String[] note = notes.get(String.valueOf(query.get("pkCreditIssue")));
            if (note == null) {
                return PaymentGatewayStandIn.ok("text/plain", "no open credit note");
            }
            JSONObject notice = new JSONObject(true);
            notice.put("serial", String.valueOf(seq.incrementAndGet()));
            notice.put("creditState", "ISSUED");
            notice.put("partnerBusiId", note[2]);
            notice.put("pkCredit", query.get("pkCreditIssue"));
            String notifyUrl = gateway.setting("hcx.notify-url");
            String center = gateway.setting("center");
            return PaymentGatewayStandIn.ok("text/plain", PaymentGatewayStandIn.post(notifyUrl != null ? notifyUrl
                    : (center != null ? center : "http://127.0.0.1:8080") + "/pay/rest/receiveHcxPayNotify", "application/json", notice.toJSONString()));
        }
        if (path.endsWith("/token")) {
            String auth = String.valueOf(headers.getFirst("Authorization"));
            if (!auth.startsWith("Basic ") || auth.length() < 8) {
                return new PaymentGatewayStandIn.Answer(401, "text/plain", "client credentials required".getBytes(StandardCharsets.UTF_8));
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.add(token);
            return PaymentGatewayStandIn.ok("text/plain", token);
        }
        int partner = path.lastIndexOf("/partner");
        if (partner < 0) {
            return null;
        }
        String token = headers.getFirst("X-SCF-AUTH-TOKEN");
        String expected = md5(path.substring(partner + 8) + "X-SCF-NONCE=" + headers.getFirst("X-SCF-NONCE") + "&X-SCF-TV=" + headers.getFirst("X-SCF-TV") + body + token);
        if (token == null || !tokens.contains(token) || !expected.equals(headers.getFirst("X-SCF-SIGN"))) {
            return answer("4001", "token or sign not valid", null);
        }
        JSONObject req = JSON.parseObject(body);
        JSONObject data = new JSONObject(true);
        data.put("serial", req.getString("serial"));
        if (path.endsWith("/credit/issue")) {
            BigDecimal amount = req.getBigDecimal("maturityAmount");
            if (amount == null || amount.signum() <= 0 || amount.compareTo(available(req.getString("corpIdCodeCore"))) > 0) {
                data.put("code", "5001");
                data.put("message", "limit not enough");
            } else {
                String pk = "CI" + seq.incrementAndGet();
                notes.put(pk, new String[]{req.getString("corpIdCodeCore"), amount.toPlainString(), req.getString("partnerBusiId")});
                data.put("code", SUCCESS);
                data.put("message", "credit note opened");
                data.put("pkCreditIssue", pk);
            }
        } else if (path.endsWith("/credit/cancel")) {
            String[] note = notes.remove(req.getString("pkCredit"));
            data.put("code", note == null ? "5002" : SUCCESS);
            data.put("message", note == null ? "no open credit note " + req.getString("pkCredit") : "credit note cancelled");
        } else if (path.endsWith("/quota/query")) {
            String core = req.getString("corpIdCodeCore");
            JSONObject limit = new JSONObject(true);
            limit.put("corpCoreName", req.getString("corpNameCore"));
            limit.put("productType", req.getString("productType"));
            limit.put("limitType", "SOURCE_CORE");
            limit.put("limitTotal", limit().toPlainString());
            limit.put("limitAvailable", available(core).toPlainString());
            limit.put("limitMaxPer", limit().toPlainString());
            LocalDateTime now = LocalDateTime.now();
            limit.put("effectDate", ISO.format(now));
            limit.put("expiryDate", ISO.format(now.plusYears(1)));
            limit.put("issueMinterm", ISO.format(now));
            limit.put("issueMaxterm", ISO.format(now.plusMonths(6)));
            JSONArray details = new JSONArray();
            details.add(limit);
            data.put("code", SUCCESS);
            data.put("count", 1);
            data.put("corpLimitDetail", details);
        } else {
            return null;
        }
        return answer(SUCCESS, "success", data);
    }

    private BigDecimal limit() {
        String configured = gateway.setting("hcx.limit");
        return new BigDecimal(configured == null ? "1000000.00" : configured);
    }

    private BigDecimal available(String core) {
        BigDecimal left = limit();
        for (String[] note : notes.values()) {
            if (note[0] != null && note[0].equals(core)) {
                left = left.subtract(new BigDecimal(note[1]));
            }
        }
        return left;
    }

    private static PaymentGatewayStandIn.Answer answer(String code, String message, JSONObject data) {
        JSONObject rsp = new JSONObject(true);
        rsp.put("code", code);
        rsp.put("message", message);
        rsp.put("data", data);
        return PaymentGatewayStandIn.ok("application/json", rsp.toJSONString());
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02X", b));
        }
        return hex.toString();
    }
}
