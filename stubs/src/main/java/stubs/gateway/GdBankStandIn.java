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
 * merchant key + JSON (checked when the setting gdbank.key.MERID is set). /gdbank/pay answers the QR link
 * https://127.0.0.1:PORT/gdbank/qr?ordernumber=...; /gdbank/prepare answers the ordernumber, and
 * GET /gdbank/miniPay?orderid= the mini-program's pay link. GET/POST /standin/gdbank/pay?ordernumber= is the user
 * paying: the notice (form fields result = {ordernumber, status 0, amount in yuan, banknumber, timestamp} and sign =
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
                String key = gateway.setting("gdbank.key." + order.getString("merid"));
                if (key != null && !md5(key + json).equals(result.substring(json.length()))) {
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
            case "/standin/gdbank/pay":
                JSONObject paying = orders.get(String.valueOf(params.get("ordernumber")));
                if (paying == null) {
                    return fail("no order " + params.get("ordernumber"));
                }
                JSONObject notice = new JSONObject(new LinkedHashMap<>());
                notice.put("ordernumber", paying.getString("ordernumber"));
                notice.put("status", "0");
                notice.put("amount", paying.getBigDecimal("amount").movePointLeft(2).stripTrailingZeros().toPlainString());
                notice.put("banknumber", "GD" + numbers.incrementAndGet());
                notice.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                paying.put("paid", notice);
                String text = notice.toJSONString();
                String sign = md5(gateway.setting("gdbank.key." + paying.getString("merid")) + text);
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
