// Stand-in (not the real service) for the HCX supply-chain finance partner API, on 127.0.0.1; see the class comment.
package stubs.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import com.sun.net.httpserver.Headers;

import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Comparator;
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
 * its amount back; .../partner/credit/query answers the state of the last note opened for partnerBusiId (ISSUING,
 * ISSUED, ISSUING_CANCELED). Answers are {"code":"0000","message":..,"data":{"code":..,"message":..}}.
 * GET /standin/hcx/issued?pkCreditIssue= : the accepting company signs the note; the ISSUED notice
 * (serial, creditState, partnerBusiId, pkCredit) goes to setting hcx.notify-url, by default
 * ${center}/pay/rest/receiveHcxPayNotify (setting center, http://127.0.0.1:8080 when absent).
 * The bill: .../partner/bill/check answers a pkFile for the notes signed from maturityDateStart to maturityDateEnd
 * (yyyy-MM-dd, the bill's days); .../partner/file/download with that pkFile answers the bill, an .xlsx whose Sheet1
 * lists those notes, one a row, under the titles the payment center reads (白条编号 ... 交易编号).
 */
class HcxStandIn {

    private static final String SUCCESS = "0000";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");

    private final PaymentGatewayStandIn gateway;
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    /** pkCreditIssue -> the note as opened (the issue request), with pkCreditIssue, creditState and its dates */
    private final Map<String, JSONObject> notes = new ConcurrentHashMap<>();
    /** pkFile -> {first day, last day} of the bill asked for */
    private final Map<String, String[]> bills = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L);

    HcxStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, String body, Headers headers, Map<String, String> query) throws Exception {
        if (path.equals("/standin/hcx/issued")) {
            JSONObject note = notes.get(String.valueOf(query.get("pkCreditIssue")));
            if (note == null || !"ISSUING".equals(note.getString("creditState"))) {
                return PaymentGatewayStandIn.ok("text/plain", "no open credit note");
            }
            note.put("creditState", "ISSUED");
            note.put("signDate", LocalDateTime.now().format(DAY));
            JSONObject notice = new JSONObject(true);
            notice.put("serial", String.valueOf(seq.incrementAndGet()));
            notice.put("creditState", "ISSUED");
            notice.put("partnerBusiId", note.getString("partnerBusiId"));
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
                req.put("pkCreditIssue", pk);
                req.put("creditState", "ISSUING");
                req.put("applyDate", LocalDateTime.now().format(DAY));
                notes.put(pk, req);
                data.put("code", SUCCESS);
                data.put("message", "credit note opened");
                data.put("pkCreditIssue", pk);
            }
        } else if (path.endsWith("/credit/cancel")) {
            JSONObject note = notes.get(String.valueOf(req.getString("pkCredit")));
            note = note == null || "ISSUING_CANCELED".equals(note.getString("creditState")) ? null : note.fluentPut("creditState", "ISSUING_CANCELED");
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
        } else if (path.endsWith("/credit/query")) {
            JSONArray found = new JSONArray();
            notes.values().stream().filter(n -> n.getString("partnerBusiId").equals(req.getString("partnerBusiId")))
                    .max(Comparator.comparing(n -> Long.parseLong(n.getString("pkCreditIssue").substring(2)))).ifPresent(n -> found.add(new JSONObject(true)
                            .fluentPut("partnerBusiId", n.get("partnerBusiId")).fluentPut("pkCredit", n.get("pkCreditIssue"))
                            .fluentPut("creditState", n.get("creditState")).fluentPut("corpNameCore", n.get("corpNameCore"))
                            .fluentPut("corpIdCodeCore", n.get("corpIdCodeCore")).fluentPut("maturityAmount", n.get("maturityAmount"))));
            if (found.isEmpty()) {
                return answer("5003", "no credit note for " + req.getString("partnerBusiId"), data);
            }
            data.put("count", 1);
            data.put("dataList", found);
        } else if (path.endsWith("/bill/check")) {
            String pkFile = "BF" + seq.incrementAndGet();
            bills.put(pkFile, new String[]{req.getString("maturityDateStart"), req.getString("maturityDateEnd")});
            data.put("code", SUCCESS);
            data.put("pkFile", pkFile);
        } else if (path.endsWith("/file/download")) {
            String[] days = bills.get(String.valueOf(req.getString("pkFile")));
            return days == null ? answer("5004", "no bill file " + req.getString("pkFile"), data)
                    : new PaymentGatewayStandIn.Answer(200, "application/octet-stream", bill(days[0], days[1]));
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
        for (JSONObject note : notes.values()) {
            if (core != null && core.equals(note.getString("corpIdCodeCore")) && !"ISSUING_CANCELED".equals(note.getString("creditState"))) {
                left = left.subtract(note.getBigDecimal("maturityAmount"));
            }
        }
        return left;
    }

    /** the bill of the notes signed on the days first..last (yyyy-MM-dd) and not cancelled, as .xlsx */
    private byte[] bill(String first, String last) throws Exception {
        String[] titles = {"白条编号", "核心企业", "额度来源方", "供应商", "承诺付款金额", "承诺付款日期", "摘要", "签发申请日期", "签发日期", "供应商签收日期", "核财信状态", "交易编号"};
        String[] keys = {"pkCreditIssue", "corpNameCore", "corpNameSource", "corpNameAccept", "maturityAmount", "maturityDate", "remark", "applyDate", "signDate", "signDate", "creditState", "partnerBusiId"};
        try (XSSFWorkbook book = new XSSFWorkbook(); ByteArrayOutputStream out = new ByteArrayOutputStream()) {
            Sheet sheet = book.createSheet("Sheet1");
            Row header = sheet.createRow(0);
            for (int i = 0; i < titles.length; i++) {
                header.createCell(i).setCellValue(titles[i]);
            }
            for (JSONObject note : notes.values()) {
                String signed = note.getString("signDate");
                if ("ISSUED".equals(note.getString("creditState")) && signed.compareTo(first) >= 0 && signed.compareTo(last) <= 0) {
                    Row row = sheet.createRow(sheet.getLastRowNum() + 1);
                    for (int i = 0; i < keys.length; i++) {
                        row.createCell(i).setCellValue(note.getString(keys[i]));
                    }
                }
            }
            book.write(out);
            return out.toByteArray();
        }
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
