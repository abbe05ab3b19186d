// Stand-in (not the real service) for the China Everbright Bank (CEB, 光大银行, the code's "GD bank") pay gateway, its Alipay mini-program and its bill download, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * STAND-IN, not the real service: the GD bank gateway for PaymentGatewayStandIn. POST /gdbank/pay and
 * /gdbank/prepare take the form field result = order JSON followed by its sign, the upper-case MD5 hex of the
 * merchant key + JSON (setting gdbank.key.MERID, else gdbank.key). /gdbank/pay answers the QR link
 * https://127.0.0.1:PORT/gdbank/qr?ordernumber=...; /gdbank/prepare answers the ordernumber, and
 * GET /gdbank/miniPay?orderid= the mini-program's pay link; GET /gdbank/query?result= (merid, ordernumber ... and the
 * sign as above) answers {ordernumber, status 0 paid or 1 not, amount}. GET/POST /standin/gdbank/pay?ordernumber= is the user
 * paying: the notice (form fields result = {ordernumber, status 0, amount in fen as ordered, banknumber, timestamp} and sign =
 * MD5 of the merchant key + result, upper-case hex) is posted to the order's notifyurl; the answer is what that returned.
 * GET /ceb/bill?merid=&amp;today=yyyy-MM-dd&amp;sign= (sign = upper-case MD5 hex of the merchant key + merid, checked when
 * gdbank.key.MERID is set) is the day's bill: {"merid", "data": [{paydate yyyyMMddHHmmss, ordernumber, banknumber,
 * price in fen, status 1}]}, the merchant's orders paid here that day; {"status", "info"} when refused.
 */
class GdBankStandIn {

    private final PaymentGatewayStandIn gateway;
    private final AtomicLong numbers = new AtomicLong(System.currentTimeMillis());
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();

    GdBankStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> params) throws Exception {
        switch (path) {
            case "/gdbank/pay":
            case "/gdbank/prepare":
                String result = String.valueOf(params.get("result"));
                if (result.length() < 33) {
                    return fail("no result");
                }
                String json = result.substring(0, result.length() - 32);
                JSONObject order = JSON.parseObject(json);
                if (!md5(key(order) + json).equals(result.substring(json.length()))) {
                    return fail("sign does not match");
                }
                orders.put(order.getString("ordernumber"), order);
                return PaymentGatewayStandIn.ok("text/plain", path.equals("/gdbank/prepare") ? order.getString("ordernumber")
                        : "https://127.0.0.1:" + gateway.getPort() + "/gdbank/qr?ordernumber=" + order.getString("ordernumber"));
            case "/gdbank/miniPay":
                if (!orders.containsKey(String.valueOf(params.get("orderid")))) {
                    return fail("no order " + params.get("orderid"));
                }
                return PaymentGatewayStandIn.ok("text/plain", "https://127.0.0.1:" + gateway.getPort() + "/gdbank/alipay?orderid=" + params.get("orderid"));
            case "/gdbank/query":
                String asked = String.valueOf(params.get("result"));
                JSONObject query = JSON.parseObject(asked.substring(0, Math.max(0, asked.length() - 32)));
                JSONObject known = query == null ? null : orders.get(String.valueOf(query.getString("ordernumber")));
                if (known == null || !md5(key(known) + asked.substring(0, asked.length() - 32)).equals(asked.substring(asked.length() - 32))) {
                    return fail(known == null ? "no order" : "sign does not match");
                }
                JSONObject state = new JSONObject(new LinkedHashMap<>());
                state.put("ordernumber", known.getString("ordernumber"));
                state.put("status", known.containsKey("banknumber") ? "0" : "1");
                state.put("amount", known.getString("amount"));
                return PaymentGatewayStandIn.ok("application/json", state.toJSONString());
            case "/standin/gdbank/pay":
                JSONObject paying = orders.get(String.valueOf(params.get("ordernumber")));
                if (paying == null || paying.containsKey("banknumber")) {
                    return fail(paying == null ? "no order " + params.get("ordernumber") : "already paid");
                }
                paying.put("banknumber", "GD" + numbers.incrementAndGet());
                JSONObject notice = new JSONObject(new LinkedHashMap<>());
                notice.put("ordernumber", paying.getString("ordernumber"));
                notice.put("status", "0");
                notice.put("amount", paying.getString("amount"));
                notice.put("banknumber", paying.getString("banknumber"));
                notice.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                paying.put("paid", notice);
                String text = notice.toJSONString();
                String sign = md5(key(paying) + text);
                return PaymentGatewayStandIn.ok("text/plain", PaymentGatewayStandIn.post(paying.getString("notifyurl"), "application/x-www-form-urlencoded",
                        "result=" + URLEncoder.encode(text, StandardCharsets.UTF_8) + "&sign=" + sign));
            case "/ceb/bill":
                String merid = String.valueOf(params.get("merid"));
                String merKey = gateway.setting("gdbank.key." + merid);
                if (merKey != null && !md5(merKey + merid).equals(params.get("sign"))) {
                    return fail("sign does not match");
                }
                JSONArray bill = new JSONArray();
                for (JSONObject paid : orders.values()) {
                    JSONObject n = paid.getJSONObject("paid");
                    if (n != null && merid.equals(paid.getString("merid")) && n.getString("timestamp").startsWith(String.valueOf(params.get("today")))) {
                        bill.add(new JSONObject(new LinkedHashMap<>()).fluentPut("paydate", n.getString("timestamp").replaceAll("\\D", ""))
                                .fluentPut("ordernumber", n.get("ordernumber")).fluentPut("banknumber", n.get("banknumber"))
                                .fluentPut("price", paid.getString("amount")).fluentPut("status", "1"));
                    }
                }
                return PaymentGatewayStandIn.ok("application/json", new JSONObject(new LinkedHashMap<>()).fluentPut("merid", merid).fluentPut("data", bill).toJSONString());
            default:
                return null;
        }
    }

    /** the merchant's key: setting gdbank.key.MERID, else gdbank.key (standin.properties) */
    private String key(JSONObject order) {
        String key = gateway.setting("gdbank.key." + order.getString("merid"));
        return key != null ? key : gateway.setting("gdbank.key");
    }

    private static String md5(String text) throws Exception {
        return HexFormat.of().withUpperCase().formatHex(MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8)));
    }

    private static PaymentGatewayStandIn.Answer fail(String info) {
        JSONObject err = new JSONObject();
        err.put("status", "1");
        err.put("info", info);
        return PaymentGatewayStandIn.ok("application/json", err.toJSONString());
    }
}
