// Stand-in (not the real service) for WeChat Pay's v2 XML API server, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.io.ByteArrayInputStream;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * STAND-IN, not the real service: WeChat Pay v2 (XML) for PaymentGatewayStandIn. Requests are checked and
 * answers signed with MD5 and the merchant key of setting wx.key.MCHID or wx.key. Routes as WeChat's:
 * /pay/unifiedorder, /pay/micropay, /pay/orderquery, /pay/closeorder, /secapi/pay/reverse,
 * /secapi/pay/refund, /pay/refundquery, /pay/downloadbill; and /standin/wx/pay?mch_id=&out_trade_no=
 * where the user pays an order (and the notice goes to its notify_url). The official account's web login (OAuth):
 * /connect/oauth2/authorize?appid=&redirect_uri=&state= sends the user back to redirect_uri with a new code, which
 * /sns/oauth2/access_token?appid=&code= exchanges once, for that appid, for the user's openid.
 */
class WxPayStandIn {

    private static final String XML = "text/xml";

    private final PaymentGatewayStandIn gateway;
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, String>>> refunds = new ConcurrentHashMap<>();
    /** OAuth code -> the appid it was given for */
    private final Map<String, String> codes = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L);

    WxPayStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, String body, Map<String, String> query) {
        if (path.equals("/standin/wx/pay")) {
            return PaymentGatewayStandIn.ok("text/plain", userPays(query));
        }
        if (path.equals("/connect/oauth2/authorize")) {
            String code = Long.toHexString(seq.incrementAndGet() * 7919);
            codes.put(code, String.valueOf(query.get("appid")));
            String back = query.get("redirect_uri") + (query.get("redirect_uri").contains("?") ? "&" : "?") + "code=" + code + "&state=" + query.getOrDefault("state", "");
            return new PaymentGatewayStandIn.Answer(302, "text/plain", back.getBytes(StandardCharsets.UTF_8));
        }
        if (path.equals("/sns/oauth2/access_token")) {
            // A code is used up here as with WeChat, but the secret and grant_type parameters are
            // never checked and codes never expire, whereas WeChat requires the app secret and
            // lets an unused code lapse after five minutes.
            String appId = codes.remove(String.valueOf(query.get("code")));
            if (appId == null || !appId.equals(query.get("appid"))) {
                return PaymentGatewayStandIn.ok("application/json", "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
            }
            return PaymentGatewayStandIn.ok("application/json", "{\"access_token\":\"AT" + query.get("code") + "\",\"expires_in\":7200,\"refresh_token\":\"RT"
                    + query.get("code") + "\",\"openid\":\"o" + Integer.toHexString((appId + query.get("code")).hashCode()) + "\",\"scope\":\"snsapi_base\"}");
        }
        Map<String, String> req = parseXml(body);
        String key = key(req.get("mch_id"));
        if (key == null) {
            return answer(fail("no key for mch_id " + req.get("mch_id") + " (setting wx.key)"), null);
        }
        // Only MD5 is checked and sign_type is ignored, unlike WeChat Pay, which also accepts
        // HMAC-SHA256 signatures when sign_type asks for them.
        if (!sign(req, key).equals(req.get("sign"))) {
            return answer(fail("签名错误"), null);
        }
        Map<String, String> rsp = new LinkedHashMap<>();
        rsp.put("return_code", "SUCCESS");
        rsp.put("return_msg", "OK");
        rsp.put("appid", req.get("appid"));
        rsp.put("mch_id", req.get("mch_id"));
        rsp.put("nonce_str", Long.toHexString(seq.incrementAndGet() * 7919));
        switch (path) {
            case "/pay/unifiedorder": unifiedOrder(req, rsp); break;
            case "/pay/micropay": microPay(req, rsp); break;
            case "/pay/orderquery": orderQuery(req, rsp); break;
            case "/pay/closeorder": close(req, rsp, "CLOSED"); break;
            case "/secapi/pay/reverse": close(req, rsp, "REVOKED"); break;
            case "/secapi/pay/refund": refund(req, rsp); break;
            case "/pay/refundquery": refundQuery(req, rsp); break;
            case "/pay/downloadbill": return downloadBill(req);
            default: return null;
        }
        return answer(rsp, key);
    }

    private void unifiedOrder(Map<String, String> req, Map<String, String> rsp) {
        Map<String, String> order = orders.get(id(req.get("mch_id"), req.get("out_trade_no")));
        if (order != null && !"NOTPAY".equals(order.get("trade_state"))) {
            error(rsp, "ORDERPAID", "商户订单已支付或已关闭");
            return;
        }
        // A repeated unifiedorder for an unpaid out_trade_no returns the stored prepay_id even if
        // amount or other fields changed, whereas WeChat rejects a reused out_trade_no whose
        // parameters differ.
        if (order == null) {
            order = newOrder(req, "NOTPAY");
        }
        String payUrl = gateway.getBaseUrl() + "/standin/wx/pay?mch_id=" + req.get("mch_id") + "&out_trade_no=" + req.get("out_trade_no");
        rsp.put("result_code", "SUCCESS");
        rsp.put("trade_type", req.get("trade_type"));
        rsp.put("prepay_id", order.get("prepay_id"));
        if ("NATIVE".equals(req.get("trade_type"))) {
            rsp.put("code_url", payUrl);
        } else if ("MWEB".equals(req.get("trade_type"))) {
            rsp.put("mweb_url", payUrl);
        }
    }

    private void microPay(Map<String, String> req, Map<String, String> rsp) {
        String authCode = req.get("auth_code");
        if (authCode == null || !authCode.matches("1[0-5]\\d{16}")) {
            error(rsp, "AUTH_CODE_INVALID", "授权码检验错误");
            return;
        }
        if (orders.containsKey(id(req.get("mch_id"), req.get("out_trade_no")))) {
            error(rsp, "ORDERPAID", "订单已支付");
            return;
        }
        Map<String, String> order = newOrder(req, "NOTPAY");
        // Any well-formed auth code pays at once, whereas WeChat may answer USERPAYING while the
        // user confirms, so the caller must query later.
        paid(order, "MICROPAY");
        rsp.put("result_code", "SUCCESS");
        copy(order, rsp, "openid", "trade_type", "bank_type", "fee_type", "total_fee", "cash_fee", "transaction_id", "out_trade_no", "attach", "time_end");
    }

    private void orderQuery(Map<String, String> req, Map<String, String> rsp) {
        Map<String, String> order = find(req);
        if (order == null) {
            error(rsp, "ORDERNOTEXIST", "此交易订单号不存在");
            return;
        }
        rsp.put("result_code", "SUCCESS");
        copy(order, rsp, "trade_state", "out_trade_no", "total_fee", "attach", "trade_type");
        rsp.put("trade_state_desc", stateDesc(order.get("trade_state")));
        if (order.containsKey("time_end")) {
            copy(order, rsp, "openid", "bank_type", "fee_type", "cash_fee", "transaction_id", "time_end");
        }
    }

    private void close(Map<String, String> req, Map<String, String> rsp, String state) {
        Map<String, String> order = find(req);
        if (order == null) {
            error(rsp, "ORDERNOTEXIST", "订单不存在");
        } else if ("CLOSED".equals(state) && !"NOTPAY".equals(order.get("trade_state"))) {
            error(rsp, "ORDERPAID", "订单已支付，不能关单");
        } else if ("REFUND".equals(order.get("trade_state"))) {
            error(rsp, "TRADE_STATE_ERROR", "订单已退款，不能撤销");
        } else {
            // For REVOKED a paid order only changes state and no refund is recorded, whereas
            // WeChat's reverse returns a paid order's money to the user.
            order.put("trade_state", state);
            rsp.put("result_code", "SUCCESS");
            rsp.put("recall", "N");
        }
    }

    private synchronized void refund(Map<String, String> req, Map<String, String> rsp) {
        Map<String, String> order = find(req);
        if (order == null) {
            error(rsp, "ORDERNOTEXIST", "订单不存在");
            return;
        }
        List<Map<String, String>> done = refunds.computeIfAbsent(id(order.get("mch_id"), order.get("out_trade_no")), k -> new ArrayList<>());
        Map<String, String> refund = done.stream().filter(r -> r.get("out_refund_no").equals(req.get("out_refund_no"))).findFirst().orElse(null);
        if (refund == null) {
            long refunded = done.stream().mapToLong(r -> Long.parseLong(r.get("refund_fee"))).sum();
            long fee = Long.parseLong(req.get("refund_fee"));
            if (!"SUCCESS".equals(order.get("trade_state")) && !"REFUND".equals(order.get("trade_state"))) {
                error(rsp, "TRADE_STATE_ERROR", "订单状态错误");
                return;
            }
            if (!order.get("total_fee").equals(req.get("total_fee")) || fee <= 0 || refunded + fee > Long.parseLong(order.get("total_fee"))) {
                error(rsp, "INVALID_REQUEST", "订单金额或退款金额与之前请求不一致，请核实后再试");
                return;
            }
            refund = new LinkedHashMap<>();
            refund.put("out_refund_no", req.get("out_refund_no"));
            refund.put("refund_id", "50" + now("yyyyMMddHHmmss") + seq.incrementAndGet());
            refund.put("refund_fee", String.valueOf(fee));
            refund.put("refund_success_time", now("yyyy-MM-dd HH:mm:ss"));
            done.add(refund);
            order.put("trade_state", "REFUND");
        }
        rsp.put("result_code", "SUCCESS");
        copy(order, rsp, "transaction_id", "out_trade_no", "total_fee", "cash_fee");
        copy(refund, rsp, "out_refund_no", "refund_id", "refund_fee");
        rsp.put("settlement_refund_fee", refund.get("refund_fee"));
        rsp.put("cash_refund_fee", refund.get("refund_fee"));
    }

    private void refundQuery(Map<String, String> req, Map<String, String> rsp) {
        Map<String, String> order = find(req);
        List<Map<String, String>> list = new ArrayList<>();
        if (order != null) {
            list.addAll(refunds.getOrDefault(id(order.get("mch_id"), order.get("out_trade_no")), new ArrayList<>()));
        } else {
            for (Map.Entry<String, List<Map<String, String>>> e : refunds.entrySet()) {
                for (Map<String, String> r : e.getValue()) {
                    if (r.get("out_refund_no").equals(req.get("out_refund_no")) || r.get("refund_id").equals(req.get("refund_id"))) {
                        order = orders.get(e.getKey());
                        list.add(r);
                    }
                }
            }
        }
        if (list.isEmpty()) {
            error(rsp, "REFUNDNOTEXIST", "退款订单查询失败");
            return;
        }
        rsp.put("result_code", "SUCCESS");
        copy(order, rsp, "transaction_id", "out_trade_no", "total_fee", "cash_fee");
        rsp.put("refund_count", String.valueOf(list.size()));
        for (int i = 0; i < list.size(); i++) {
            Map<String, String> r = list.get(i);
            rsp.put("out_refund_no_" + i, r.get("out_refund_no"));
            rsp.put("refund_id_" + i, r.get("refund_id"));
            rsp.put("refund_fee_" + i, r.get("refund_fee"));
            // Every refund reports SUCCESS as soon as it is recorded, whereas WeChat processes
            // refunds asynchronously and shows PROCESSING until they finish.
            rsp.put("refund_status_" + i, "SUCCESS");
            rsp.put("refund_success_time_" + i, r.get("refund_success_time"));
            rsp.put("refund_recv_accout_" + i, "支付用户的零钱");
        }
    }

    /** the bill of one day (bill_date yyyyMMdd) as WeChat's CSV, or "No Bill Exist" */
    private PaymentGatewayStandIn.Answer downloadBill(Map<String, String> req) {
        String day = req.get("bill_date");
        StringBuilder rows = new StringBuilder();
        int count = 0;
        long paid = 0;
        long back = 0;
        for (Map<String, String> o : orders.values()) {
            if (!o.get("mch_id").equals(req.get("mch_id")) || o.get("time_end") == null) {
                continue;
            }
            // A day's bill is available while that day is still running, whereas WeChat offers a
            // bill only after the day has ended.
            if (o.get("time_end").startsWith(day) && !"REFUND".equals(req.get("bill_type"))) {
                rows.append(row(o, o.get("time_end"), "SUCCESS", null));
                count++;
                paid += Long.parseLong(o.get("total_fee"));
            }
            for (Map<String, String> r : refunds.getOrDefault(id(o.get("mch_id"), o.get("out_trade_no")), new ArrayList<>())) {
                String time = r.get("refund_success_time").replaceAll("[- :]", "");
                if (time.startsWith(day) && !"SUCCESS".equals(req.get("bill_type"))) {
                    rows.append(row(o, time, "REFUND", r));
                    count++;
                    back += Long.parseLong(r.get("refund_fee"));
                }
            }
        }
        if (count == 0) {
            Map<String, String> rsp = new LinkedHashMap<>();
            rsp.put("return_code", "FAIL");
            rsp.put("return_msg", "No Bill Exist");
            rsp.put("error_code", "20002");
            return answer(rsp, null);
        }
        return PaymentGatewayStandIn.ok("text/plain",
                "交易时间,公众账号ID,商户号,子商户号,设备号,微信订单号,商户订单号,用户标识,交易类型,交易状态,付款银行,货币种类,总金额,企业红包金额,微信退款单号,商户退款单号,退款金额,企业红包退款金额,退款类型,退款状态,商品名称,商户数据包,手续费,费率\r\n"
                        + rows + "总交易单数,总交易额,总退款金额,总企业红包退款金额,手续费总金额\r\n`" + count + ",`" + yuan(paid) + ",`" + yuan(back) + ",`0.00,`0.00000\r\n");
    }

    private String row(Map<String, String> o, String time, String state, Map<String, String> r) {
        String t = time.substring(0, 4) + "-" + time.substring(4, 6) + "-" + time.substring(6, 8) + " " + time.substring(8, 10) + ":" + time.substring(10, 12) + ":" + time.substring(12, 14);
        // The fee column is always 0.00000 and the rate always 0.60%, whereas WeChat's bill shows
        // the fee actually charged for each transaction.
        String[] cols = {t, o.get("appid"), o.get("mch_id"), nvl(o.get("sub_mch_id")), nvl(o.get("device_info")), o.get("transaction_id"), o.get("out_trade_no"),
                o.get("openid"), o.get("trade_type"), state, o.get("bank_type"), "CNY", yuan(Long.parseLong(o.get("total_fee"))), "0.00",
                r == null ? "0" : r.get("refund_id"), r == null ? "0" : r.get("out_refund_no"), r == null ? "0.00" : yuan(Long.parseLong(r.get("refund_fee"))), "0.00",
                r == null ? "" : "ORIGINAL", r == null ? "" : "SUCCESS", nvl(o.get("body")).replace(",", " "), nvl(o.get("attach")).replace(",", " "), "0.00000", "0.60%"};
        return "`" + String.join(",`", cols) + "\r\n";
    }

    /** the user pays the order: it becomes SUCCESS and WeChat's notice goes to its notify_url */
    private String userPays(Map<String, String> query) {
        Map<String, String> order = orders.get(id(query.get("mch_id"), query.get("out_trade_no")));
        if (order == null) {
            return "FAIL no order " + query.get("out_trade_no") + " of mch_id " + query.get("mch_id");
        }
        if (!"NOTPAY".equals(order.get("trade_state"))) {
            return "FAIL order is " + order.get("trade_state");
        }
        paid(order, null);
        Map<String, String> notice = new LinkedHashMap<>();
        notice.put("return_code", "SUCCESS");
        notice.put("result_code", "SUCCESS");
        copy(order, notice, "appid", "mch_id", "sub_mch_id", "device_info", "openid", "is_subscribe", "trade_type", "bank_type",
                "total_fee", "fee_type", "cash_fee", "transaction_id", "out_trade_no", "attach", "time_end");
        notice.put("nonce_str", Long.toHexString(seq.incrementAndGet() * 7919));
        String key = key(order.get("mch_id"));
        notice.put("sign", sign(notice, key));
        // An order without notify_url is accepted here, whereas WeChat requires notify_url in
        // unifiedorder.
        if (order.get("notify_url") == null) {
            return "SUCCESS paid, no notify_url";
        }
        // The notice is posted once and its answer is only reported back, whereas WeChat retries
        // the notice several times until the merchant answers SUCCESS.
        return "SUCCESS paid, notice answered: " + PaymentGatewayStandIn.post(order.get("notify_url"), XML, toXml(notice));
    }

    private Map<String, String> newOrder(Map<String, String> req, String state) {
        Map<String, String> order = new LinkedHashMap<>(req);
        order.remove("sign");
        order.remove("nonce_str");
        order.remove("auth_code");
        order.put("trade_state", state);
        order.put("prepay_id", "wx" + now("ddHHmmss") + seq.incrementAndGet());
        orders.put(id(req.get("mch_id"), req.get("out_trade_no")), order);
        return order;
    }

    private void paid(Map<String, String> order, String tradeType) {
        order.put("trade_state", "SUCCESS");
        order.put("transaction_id", "42" + now("yyyyMMddHHmmss") + seq.incrementAndGet());
        order.put("time_end", now("yyyyMMddHHmmss"));
        order.put("openid", order.getOrDefault("openid", "o" + Integer.toHexString(order.get("out_trade_no").hashCode())));
        order.put("bank_type", "OTHERS");
        order.put("fee_type", "CNY");
        order.put("cash_fee", order.get("total_fee"));
        order.put("is_subscribe", "N");
        if (tradeType != null) {
            order.put("trade_type", tradeType);
        }
    }

    private Map<String, String> find(Map<String, String> req) {
        Map<String, String> order = orders.get(id(req.get("mch_id"), req.get("out_trade_no")));
        if (order == null && req.get("transaction_id") != null) {
            order = orders.values().stream().filter(o -> req.get("transaction_id").equals(o.get("transaction_id"))).findFirst().orElse(null);
        }
        return order;
    }

    private static String stateDesc(String state) {
        switch (state) {
            case "SUCCESS": return "支付成功";
            case "REFUND": return "转入退款";
            case "CLOSED": return "已关闭";
            case "REVOKED": return "已撤销";
            default: return "订单未支付";
        }
    }

    private String key(String mchId) {
        String key = gateway.setting("wx.key." + mchId);
        return key != null ? key : gateway.setting("wx.key");
    }

    private static String id(String mchId, String outTradeNo) {
        return mchId + "/" + outTradeNo;
    }

    private static void copy(Map<String, String> from, Map<String, String> to, String... names) {
        for (String name : names) {
            if (from.get(name) != null) {
                to.put(name, from.get(name));
            }
        }
    }

    private static void error(Map<String, String> rsp, String code, String desc) {
        rsp.put("result_code", "FAIL");
        rsp.put("err_code", code);
        rsp.put("err_code_des", desc);
    }

    private static Map<String, String> fail(String msg) {
        Map<String, String> rsp = new LinkedHashMap<>();
        rsp.put("return_code", "FAIL");
        rsp.put("return_msg", msg);
        return rsp;
    }

    private static PaymentGatewayStandIn.Answer answer(Map<String, String> rsp, String key) {
        if (key != null) {
            rsp.put("sign", sign(rsp, key));
        }
        return PaymentGatewayStandIn.ok(XML, toXml(rsp));
    }

    static String sign(Map<String, String> params, String key) {
        StringBuilder sb = new StringBuilder();
        new TreeMap<>(params).forEach((k, v) -> {
            if (!"sign".equals(k) && v != null && !v.isEmpty()) {
                sb.append(k).append('=').append(v).append('&');
            }
        });
        sb.append("key=").append(key);
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, md5));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static Map<String, String> parseXml(String xml) {
        Map<String, String> map = new LinkedHashMap<>();
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            NodeList nodes = factory.newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)))
                    .getDocumentElement().getChildNodes();
            for (int i = 0; i < nodes.getLength(); i++) {
                Node node = nodes.item(i);
                if (node.getNodeType() == Node.ELEMENT_NODE) {
                    map.put(node.getNodeName(), node.getTextContent().trim());
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("not WeChat XML: " + e.getMessage());
        }
        return map;
    }

    static String toXml(Map<String, String> map) {
        StringBuilder sb = new StringBuilder("<xml>");
        map.forEach((k, v) -> {
            if (v != null) {
                sb.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>');
            }
        });
        return sb.append("</xml>").toString();
    }

    private static String yuan(long fen) {
        return new BigDecimal(fen).movePointLeft(2).toPlainString();
    }

    private static String nvl(String s) {
        return s == null ? "" : s;
    }

    private static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }
}
