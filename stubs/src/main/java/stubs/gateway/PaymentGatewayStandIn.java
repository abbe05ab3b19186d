// Stand-in (not the real service) for the payment gateways' servers (WeChat Pay v2, Alipay open API, UnionPay ACP and the others listed in the class comment) that the payment center calls, on 127.0.0.1; see the class comment.
package stubs.gateway;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * STAND-IN, not the real service: a plain HTTP server on 127.0.0.1 that stands in for the payment gateways
 * the payment center calls (WeChat Pay v2 XML API, Alipay open-API gateway, UnionPay ACP back-end; Bank of China,
 * ICBC, HCX, ChinaPay, CNNC CaiQiTong, Bestpay, WoPay, SFT, Yeepay, Guangdong bank, UMC balance pay and the UMC/FSC
 * centres in ChinaBankStandIn, IcbcStandIn, HcxStandIn, ChinaPayStandIn, CnncStandIn, BestPayStandIn, WoPayStandIn,
 * SftStandIn, YeePayStandIn, GdBankStandIn, UmcStandIn, OtherCenterStandIn).
 * Each answer is computed from what the request carries and from the orders earlier requests created
 * here (kept in memory); answers are signed where the payment center verifies them.
 * "A user pays": GET/POST /standin/wx/pay, /standin/alipay/pay, /standin/unionpay/pay (out_trade_no or
 * orderId ...) marks the order paid and sends the channel's payment notice to the notify address the
 * order named. Start: main(port [key=value ...]) or new PaymentGatewayStandIn(port, settings).start().
 * Settings (also read from system properties), over the defaults in standin.properties beside this class (the local
 * key pairs made for these runs, whose other halves the payment center's settings name): wx.key (WeChat merchant key; wx.key.MCHID for one
 * merchant), alipay.private-key (PKCS#8 Base64; generated when absent, its public key is
 * getAlipayPublicKey() and GET /standin/alipay/public-key).
 */
public class PaymentGatewayStandIn {

    public static final int DEFAULT_PORT = 18080;

    private final Properties settings;
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final WxPayStandIn wx;
    private final AliPayStandIn ali;
    private final UnionPayStandIn union;
    private final OtherCenterStandIn otherCenter = new OtherCenterStandIn();
    private final ChinaBankStandIn chinaBank = new ChinaBankStandIn(this);
    private final IcbcStandIn icbc = new IcbcStandIn(this);
    private final HcxStandIn hcx = new HcxStandIn(this);
    private final UmcStandIn umc = new UmcStandIn();
    private final CnncStandIn cnnc = new CnncStandIn(this);
    private final BestPayStandIn bestPay = new BestPayStandIn(this);
    private final YeePayStandIn yeePay = new YeePayStandIn(this);
    private final ChinaPayStandIn chinaPay = new ChinaPayStandIn(this);
    private final WoPayStandIn woPay = new WoPayStandIn(this);
    private final SftStandIn sft = new SftStandIn(this);
    private final GdBankStandIn gdBank = new GdBankStandIn(this);

    public PaymentGatewayStandIn(int port, Properties settings) throws IOException {
        this.settings = new Properties();
        try (InputStream in = PaymentGatewayStandIn.class.getResourceAsStream("standin.properties")) {
            this.settings.load(in);
        }
        if (settings != null) {
            this.settings.putAll(settings);
        }
        this.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        this.wx = new WxPayStandIn(this);
        this.ali = new AliPayStandIn(this);
        this.union = new UnionPayStandIn(this);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
    }

    public PaymentGatewayStandIn start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public String getAlipayPublicKey() {
        return ali.getPublicKey();
    }

    public String setting(String key) {
        return settings.getProperty(key, System.getProperty(key));
    }

    public void setSetting(String key, String value) {
        settings.setProperty(key, value);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String body = new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8);
        Answer answer;
        try {
            if (path.startsWith("/standin/wx/") || path.startsWith("/pay/") || path.startsWith("/secapi/pay/") || path.startsWith("/connect/oauth2/") || path.startsWith("/sns/oauth2/")) {
                answer = wx.handle(path, body, query(exchange));
            } else if (path.startsWith("/standin/alipay/") || path.equals("/gateway.do")) {
                Map<String, String> params = query(exchange);
                params.putAll(parseForm(body));
                answer = ali.handle(path, params);
            } else if (path.startsWith("/standin/unionpay/") || path.startsWith("/gateway/api/")) {
                Map<String, String> params = query(exchange);
                params.putAll(parseForm(body));
                answer = union.handle(path, params);
            } else if (path.startsWith("/chinabank/") || path.startsWith("/standin/chinabank/")) {
                answer = chinaBank.handle(path, path.startsWith("/standin/") ? query(exchange) : parseForm(body));
            } else if (path.startsWith("/icbc/") || path.startsWith("/standin/icbc/")) {
                answer = icbc.handle(path, path.startsWith("/standin/") ? query(exchange) : parseForm(body));
            } else if (path.startsWith("/hcx/") || path.startsWith("/standin/hcx/")) {
                answer = hcx.handle(path, body, exchange.getRequestHeaders(), query(exchange));
            } else if (path.equals("/umc") || path.equals("/fsc") || path.equals("/standin/umc/supplier")) { answer = otherCenter.handle(path, body);
            } else if (path.equals("/umc/balance")) { answer = umc.handle(body);
            } else if (path.startsWith("/cnnc") || path.startsWith("/standin/cnnc/")) { answer = cnnc.handle(path, body, query(exchange));
            } else if (path.startsWith("/bestpay/") || path.startsWith("/standin/bestpay/")) { answer = bestPay.handle(path, body, query(exchange));
            } else if (path.startsWith("/rest/v1.0/") || path.startsWith("/yeepay/")) { Map<String, String> params = query(exchange); params.putAll(parseForm(body)); answer = yeePay.handle(path, params);
            } else if (path.startsWith("/chinapay/") || path.startsWith("/standin/chinapay/")) { Map<String, String> params = query(exchange); params.putAll(parseForm(body)); answer = chinaPay.handle(path, params);
            } else if (path.startsWith("/wopay/") || path.startsWith("/standin/wopay/") || path.startsWith("/sft/") || path.startsWith("/standin/sft/") || path.startsWith("/gdbank/") || path.startsWith("/standin/gdbank/") || path.startsWith("/ceb/")) { Map<String, String> params = query(exchange); params.putAll(parseForm(body)); answer = path.contains("wopay/") ? woPay.handle(path, params) : path.contains("sft/") ? sft.handle(path, params) : gdBank.handle(path, params);
            } else {
                answer = null;
            }
        } catch (Exception e) {
            answer = new Answer(500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
        if (answer == null) {
            answer = new Answer(404, "text/plain", ("no stand-in route " + path).getBytes(StandardCharsets.UTF_8));
        }
        exchange.getResponseHeaders().set("Content-Type", answer.type);
        if (answer.status == 302) {
            exchange.getResponseHeaders().set("Location", new String(answer.body, StandardCharsets.UTF_8));
        }
        exchange.sendResponseHeaders(answer.status, answer.body.length == 0 ? -1 : answer.body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(answer.body);
        }
    }

    /** an HTTP answer of a channel */
    static class Answer {
        final int status;
        final String type;
        final byte[] body;

        Answer(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    static Answer ok(String contentType, String body) {
        return new Answer(200, contentType + ";charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) {
        return parseForm(exchange.getRequestURI().getRawQuery());
    }

    static Map<String, String> parseForm(String form) {
        Map<String, String> map = new LinkedHashMap<>();
        if (form == null || form.isEmpty() || form.trim().startsWith("<")) {
            return map;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (in != null) {
            in.transferTo(out);
        }
        return out.toByteArray();
    }

    /** sends a channel's notice to the address an order named and returns what that server answered */
    static String post(String url, String contentType, String body) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(60000);
            conn.setRequestProperty("Content-Type", contentType + ";charset=UTF-8");
            try (OutputStream os = conn.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream();
            return conn.getResponseCode() + " " + new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "notice to " + url + " failed: " + e;
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        Properties settings = new Properties();
        for (int i = 1; i < args.length; i++) {
            int eq = args[i].indexOf('=');
            settings.setProperty(args[i].substring(0, eq), args[i].substring(eq + 1));
        }
        PaymentGatewayStandIn standIn = new PaymentGatewayStandIn(port, settings).start();
        System.out.println("payment gateway stand-in on " + standIn.getBaseUrl() + ", Alipay public key: " + standIn.getAlipayPublicKey());
    }
}
