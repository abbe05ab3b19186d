// Stand-in (not the real service) for Alipay's open-API gateway server, on 127.0.0.1; see the class comment.
package stubs.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.CRC32;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * STAND-IN, not the real service: Alipay's open-API gateway (POST /gateway.do, "method" + biz_content, JSON
 * answers "{method_response:{...},sign}" signed RSA2 with the stand-in's Alipay key, setting
 * alipay.private-key or a generated one; its public key is what the merchant's "publicKey" parameter
 * must hold). Methods: alipay.trade.precreate/create/pay/query/refund/close, wap/page pay (a page
 * where the user pays), alipay.data.dataservice.bill.downloadurl.query (+ the zip at /standin/alipay/bill),
 * alipay.fund.trans.toaccount.transfer. /standin/alipay/pay?app_id=&out_trade_no= : the user pays and the
 * RSA2-signed notice goes to the order's notify_url.
 */
class AliPayStandIn {

    private final PaymentGatewayStandIn gateway;
    private final PrivateKey privateKey;
    private final String publicKey;
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final AtomicLong seq = new AtomicLong(System.currentTimeMillis() % 100000000L);

    AliPayStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
        try {
            KeyFactory rsa = KeyFactory.getInstance("RSA");
            String configured = gateway.setting("alipay.private-key");
            if (configured != null) {
                privateKey = rsa.generatePrivate(new PKCS8EncodedKeySpec(Base64.getMimeDecoder().decode(configured)));
            } else {
                KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
                generator.initialize(2048);
                KeyPair pair = generator.generateKeyPair();
                privateKey = pair.getPrivate();
            }
            RSAPrivateCrtKey crt = (RSAPrivateCrtKey) privateKey;
            publicKey = Base64.getEncoder().encodeToString(
                    rsa.generatePublic(new RSAPublicKeySpec(crt.getModulus(), crt.getPublicExponent())).getEncoded());
        } catch (Exception e) {
            throw new IllegalStateException("alipay.private-key: " + e, e);
        }
    }

    String getPublicKey() {
        return publicKey;
    }

    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> params) {
        switch (path) {
            case "/standin/alipay/public-key": return PaymentGatewayStandIn.ok("text/plain", publicKey);
            case "/standin/alipay/pay": return PaymentGatewayStandIn.ok("text/plain", userPays(params));
            case "/standin/alipay/bill": return bill(params);
            default: break;
        }
        String method = params.getOrDefault("method", "");
        JSONObject biz = params.get("biz_content") == null ? new JSONObject() : JSON.parseObject(params.get("biz_content"));
        JSONObject rsp = new JSONObject(true);
        rsp.put("code", "10000");
        rsp.put("msg", "Success");
        switch (method) {
            case "alipay.trade.precreate": create(params, biz, rsp, true); break;
            case "alipay.trade.create": create(params, biz, rsp, false); break;
            case "alipay.trade.pay": pay(params, biz, rsp); break;
            case "alipay.trade.query": query(params, biz, rsp); break;
            case "alipay.trade.refund": refund(params, biz, rsp); break;
            case "alipay.trade.close": close(params, biz, rsp); break;
            case "alipay.data.dataservice.bill.downloadurl.query":
                rsp.put("bill_download_url", gateway.getBaseUrl() + "/standin/alipay/bill?app_id=" + params.get("app_id")
                        + "&bill_date=" + biz.getString("bill_date"));
                break;
            case "alipay.fund.trans.toaccount.transfer":
                rsp.put("out_biz_no", biz.getString("out_biz_no"));
                rsp.put("order_id", "2019" + now("yyyyMMddHHmmss") + seq.incrementAndGet());
                rsp.put("pay_date", now("yyyy-MM-dd HH:mm:ss"));
                break;
            case "alipay.trade.wap.pay":
            case "alipay.trade.page.pay":
                JSONObject order = orders.computeIfAbsent(id(params.get("app_id"), biz.getString("out_trade_no")), k -> newOrder(params, biz));
                String payUrl = gateway.getBaseUrl() + "/standin/alipay/pay?app_id=" + params.get("app_id") + "&out_trade_no=" + order.getString("out_trade_no");
                return PaymentGatewayStandIn.ok("text/html", "<html><body><p>" + order.getString("subject") + " " + order.getString("total_amount")
                        + "</p><a href=\"" + payUrl + "\">pay</a></body></html>");
            default:
                error(rsp, "40004", "ACQ.INVALID_PARAMETER", "stand-in does not serve " + method);
        }
        String name = method.replace('.', '_') + "_response";
        String content = rsp.toJSONString();
        return PaymentGatewayStandIn.ok("application/json", "{\"" + name + "\":" + content + ",\"sign\":\"" + sign(content) + "\"}");
    }

    private void create(Map<String, String> params, JSONObject biz, JSONObject rsp, boolean qr) {
        String id = id(params.get("app_id"), biz.getString("out_trade_no"));
        JSONObject order = orders.get(id);
        if (order != null && !"WAIT_BUYER_PAY".equals(order.getString("trade_status"))) {
            error(rsp, "40004", "ACQ.TRADE_HAS_SUCCESS", "交易已被支付");
            return;
        }
        if (order == null) {
            order = newOrder(params, biz);
            orders.put(id, order);
        }
        rsp.put("out_trade_no", order.getString("out_trade_no"));
        if (qr) {
            rsp.put("qr_code", gateway.getBaseUrl() + "/standin/alipay/pay?app_id=" + params.get("app_id") + "&out_trade_no=" + order.getString("out_trade_no"));
        } else {
            rsp.put("trade_no", order.getString("trade_no"));
        }
    }

    private void pay(Map<String, String> params, JSONObject biz, JSONObject rsp) {
        String authCode = biz.getString("auth_code");
        boolean agreement = biz.getJSONObject("agreement_params") != null;
        // Any agreement_params object, even an empty one, skips the auth-code check, and the
        // agreement itself is never checked, which Alipay does.
        if (!agreement && (authCode == null || !authCode.matches("(2[5-9]|30)\\d{14,22}"))) {
            error(rsp, "40004", "ACQ.PAYMENT_AUTH_CODE_INVALID", "支付失败，获取顾客账户信息失败，请顾客刷新付款码后重新收款");
            return;
        }
        String id = id(params.get("app_id"), biz.getString("out_trade_no"));
        if (orders.containsKey(id)) {
            error(rsp, "40004", "ACQ.TRADE_HAS_SUCCESS", "交易已被支付");
            return;
        }
        JSONObject order = newOrder(params, biz);
        orders.put(id, order);
        // Alipay can answer a barcode payment with code 10003 while the buyer still confirms it,
        // which leaves the merchant to query; here every accepted code is paid at once with 10000.
        paid(order);
        copy(order, rsp, "trade_no", "out_trade_no", "buyer_logon_id", "buyer_user_id", "total_amount", "receipt_amount", "buyer_pay_amount", "gmt_payment");
        rsp.put("fund_bill_list", JSON.parseArray("[{\"fund_channel\":\"ALIPAYACCOUNT\",\"amount\":\"" + order.getString("total_amount") + "\"}]"));
    }

    private void query(Map<String, String> params, JSONObject biz, JSONObject rsp) {
        JSONObject order = find(params, biz);
        if (order == null) {
            error(rsp, "40004", "ACQ.TRADE_NOT_EXIST", "交易不存在");
            rsp.put("out_trade_no", biz.getString("out_trade_no"));
            return;
        }
        copy(order, rsp, "trade_no", "out_trade_no", "buyer_logon_id", "buyer_user_id", "trade_status", "total_amount", "receipt_amount",
                "buyer_pay_amount", "send_pay_date");
    }

    private synchronized void refund(Map<String, String> params, JSONObject biz, JSONObject rsp) {
        JSONObject order = find(params, biz);
        if (order == null) {
            error(rsp, "40004", "ACQ.TRADE_NOT_EXIST", "交易不存在");
            return;
        }
        String requestNo = biz.getString("out_request_no") == null ? order.getString("out_trade_no") : biz.getString("out_request_no");
        JSONObject done = order.getJSONObject("refunds");
        String fundChange = "N";
        if (!done.containsKey(requestNo)) {
            if (!"TRADE_SUCCESS".equals(order.getString("trade_status"))) {
                error(rsp, "40004", "ACQ.TRADE_STATUS_ERROR", "交易状态不合法");
                return;
            }
            BigDecimal amount = biz.getBigDecimal("refund_amount");
            if (amount == null || amount.signum() <= 0 || order.getBigDecimal("refund_fee").add(amount).compareTo(order.getBigDecimal("total_amount")) > 0) {
                error(rsp, "40004", "ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", "退款金额超限");
                return;
            }
            done.put(requestNo, amount.toPlainString());
            order.put("refund_fee", order.getBigDecimal("refund_fee").add(amount).toPlainString());
            order.put("gmt_refund_pay", now("yyyy-MM-dd HH:mm:ss"));
            if (order.getBigDecimal("refund_fee").compareTo(order.getBigDecimal("total_amount")) == 0) {
                order.put("trade_status", "TRADE_CLOSED");
            }
            fundChange = "Y";
        }
        copy(order, rsp, "trade_no", "out_trade_no", "buyer_logon_id", "buyer_user_id", "refund_fee", "gmt_refund_pay");
        rsp.put("fund_change", fundChange);
    }

    private void close(Map<String, String> params, JSONObject biz, JSONObject rsp) {
        JSONObject order = find(params, biz);
        if (order == null) {
            error(rsp, "40004", "ACQ.TRADE_NOT_EXIST", "交易不存在");
        } else if (!"WAIT_BUYER_PAY".equals(order.getString("trade_status"))) {
            error(rsp, "40004", "ACQ.TRADE_STATUS_ERROR", "交易状态不合法");
        } else {
            order.put("trade_status", "TRADE_CLOSED");
            copy(order, rsp, "trade_no", "out_trade_no");
        }
    }

    /** the user pays: TRADE_SUCCESS, and Alipay's notice (form, RSA2) goes to the order's notify_url */
    private String userPays(Map<String, String> params) {
        JSONObject order = orders.get(id(params.get("app_id"), params.get("out_trade_no")));
        if (order == null || !"WAIT_BUYER_PAY".equals(order.getString("trade_status"))) {
            return "FAIL " + (order == null ? "no order " + params.get("out_trade_no") + " of app_id " + params.get("app_id") : order.getString("trade_status"));
        }
        paid(order);
        Map<String, String> notice = new TreeMap<>();
        notice.put("notify_time", now("yyyy-MM-dd HH:mm:ss"));
        notice.put("notify_type", "trade_status_sync");
        notice.put("notify_id", Long.toHexString(seq.incrementAndGet() * 104729));
        notice.put("charset", "UTF-8");
        notice.put("version", "1.0");
        notice.put("auth_app_id", order.getString("app_id"));
        for (String name : new String[]{"app_id", "trade_no", "out_trade_no", "buyer_id", "buyer_logon_id", "trade_status", "total_amount",
                "receipt_amount", "buyer_pay_amount", "subject", "body", "passback_params", "gmt_create", "gmt_payment"}) {
            if (order.getString(name) != null) {
                notice.put(name, order.getString(name));
            }
        }
        StringBuilder content = new StringBuilder();
        notice.forEach((k, v) -> content.append(content.length() == 0 ? "" : "&").append(k).append('=').append(v));
        notice.put("sign", sign(content.toString()));
        notice.put("sign_type", "RSA2");
        StringBuilder form = new StringBuilder();
        notice.forEach((k, v) -> form.append(form.length() == 0 ? "" : "&").append(k).append('=').append(URLEncoder.encode(v, StandardCharsets.UTF_8)));
        String notifyUrl = order.getString("notify_url");
        return notifyUrl == null ? "SUCCESS paid, no notify_url"
                : "SUCCESS paid, notice answered: " + PaymentGatewayStandIn.post(notifyUrl, "application/x-www-form-urlencoded", form.toString());
    }

    /** the day's bill (bill_date yyyy-MM-dd, the day of this machine's calendar that the payment center asks for) as Alipay ships it: a zip with the business-detail CSV, its times on the same calendar */
    private PaymentGatewayStandIn.Answer bill(Map<String, String> params) {
        String day = params.get("bill_date");
        StringBuilder csv = new StringBuilder("#支付宝业务明细查询\r\n#账号：[" + params.get("app_id") + "]\r\n#起始日期：[" + day + " 00:00:00]   终止日期：[" + day + " 23:59:59]\r\n#-----------------------------------------业务明细列表----------------------------------------\r\n"
                + "支付宝交易号,商户订单号,业务类型,商品名称,创建时间,完成时间,门店编号,门店名称,操作员,终端号,对方账户,订单金额（元）,商家实收（元）,支付宝红包（元）,集分宝（元）,支付宝优惠（元）,商家优惠（元）,券核销金额（元）,券名称,商家红包消费金额（元）,卡消费金额（元）,退款批次号/请求号,服务费（元）,分润（元）,备注\r\n");
        for (JSONObject o : orders.values()) {
            // Alipay's bills use its own zone (GMT+8) both to pick the day and to print the times;
            // here both follow this machine's zone, so on a machine in another zone the rows and
            // times differ from Alipay's.
            if (o.getString("app_id").equals(params.get("app_id")) && local(o.getString("gmt_payment")).startsWith(day)) {
                csv.append(String.join(",", o.getString("trade_no"), o.getString("out_trade_no"), "交易", o.getString("subject"), local(o.getString("gmt_create")),
                        local(o.getString("gmt_payment")), "", "", "", "", o.getString("buyer_logon_id"), o.getString("total_amount"), o.getString("receipt_amount"),
                        "0.00", "0.00", "0.00", "0.00", "0.00", "", "0.00", "0.00", "", "0.00", "0.00", "交易")).append("\r\n");
                for (Map.Entry<String, Object> r : o.getJSONObject("refunds").entrySet()) {
                    csv.append(String.join(",", o.getString("trade_no"), o.getString("out_trade_no"), "退款", o.getString("subject"), local(o.getString("gmt_create")),
                            local(o.getString("gmt_refund_pay")), "", "", "", "", o.getString("buyer_logon_id"), "-" + r.getValue(), "-" + r.getValue(),
                            "0.00", "0.00", "0.00", "0.00", "0.00", "", "0.00", "0.00", r.getKey(), "0.00", "0.00", "退款")).append("\r\n");
                }
            }
        }
        csv.append("#-----------------------------------------业务明细列表结束------------------------------------\r\n");
        try {
            byte[] data = csv.toString().getBytes("GBK");
            ZipEntry entry = new ZipEntry(params.get("app_id") + "_" + day.replace("-", "") + "_业务明细.csv");
            entry.setMethod(ZipEntry.STORED);
            entry.setSize(data.length);
            entry.setCompressedSize(data.length);
            CRC32 crc = new CRC32();
            crc.update(data);
            entry.setCrc(crc.getValue());
            ByteArrayOutputStream zip = new ByteArrayOutputStream();
            try (ZipOutputStream out = new ZipOutputStream(zip)) {
                out.putNextEntry(entry);
                out.write(data);
                out.closeEntry();
            }
            return new PaymentGatewayStandIn.Answer(200, "application/zip", zip.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JSONObject newOrder(Map<String, String> params, JSONObject biz) {
        JSONObject order = new JSONObject(true);
        order.putAll(biz);
        order.put("app_id", params.get("app_id"));
        order.put("notify_url", params.get("notify_url"));
        // Alipay's trade_no begins with the full date of the trade; here the first four digits are
        // a fixed literal, and only month through second follow them.
        order.put("trade_no", "2024" + now("MMddHHmmss") + seq.incrementAndGet());
        order.put("trade_status", "WAIT_BUYER_PAY");
        order.put("gmt_create", now("yyyy-MM-dd HH:mm:ss"));
        order.put("refund_fee", "0.00");
        order.put("refunds", new JSONObject(true));
        return order;
    }

    private void paid(JSONObject order) {
        order.put("trade_status", "TRADE_SUCCESS");
        order.put("gmt_payment", now("yyyy-MM-dd HH:mm:ss"));
        order.put("send_pay_date", order.getString("gmt_payment"));
        order.put("receipt_amount", order.getString("total_amount"));
        order.put("buyer_pay_amount", order.getString("total_amount"));
        order.put("buyer_user_id", "2088" + String.format("%012d", Math.abs((long) order.getString("out_trade_no").hashCode())));
        order.put("buyer_id", order.getString("buyer_user_id"));
        // Every buyer gets the same masked logon id, and buyer_user_id comes from the hash of
        // out_trade_no, unlike Alipay, where both name the paying account.
        order.put("buyer_logon_id", "buy***@example.com");
    }

    private JSONObject find(Map<String, String> params, JSONObject biz) {
        JSONObject order = orders.get(id(params.get("app_id"), biz.getString("out_trade_no")));
        if (order == null && biz.getString("trade_no") != null) {
            order = orders.values().stream().filter(o -> biz.getString("trade_no").equals(o.getString("trade_no"))).findFirst().orElse(null);
        }
        return order;
    }

    private static void copy(JSONObject from, JSONObject to, String... names) {
        for (String name : names) {
            if (from.get(name) != null) {
                to.put(name, from.get(name));
            }
        }
    }

    private static void error(JSONObject rsp, String code, String subCode, String subMsg) {
        rsp.put("code", code);
        rsp.put("msg", "Business Failed");
        rsp.put("sub_code", subCode);
        rsp.put("sub_msg", subMsg);
    }

    private String sign(String content) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(privateKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String id(String appId, String outTradeNo) {
        return appId + "/" + outTradeNo;
    }

    /** the time now in Alipay's zone (GMT+8), in which its answers and notices give their times */
    private static String now(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date());
    }

    /** a time of Alipay's zone (yyyy-MM-dd HH:mm:ss, or null) on this machine's calendar */
    private static String local(String gmt8) {
        if (gmt8 == null) {
            return "";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(format.parse(gmt8));
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
