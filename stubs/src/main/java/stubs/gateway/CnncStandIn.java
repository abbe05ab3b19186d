// Stand-in (not the real service) for the CNNC CaiQiTong treasury interface, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * STAND-IN, not the real service: the CNNC CaiQiTong treasury for PaymentGatewayStandIn. POST /cnnc takes the form
 * field _USER_REQUEST_DATA, POST /cnnc/private the bare XML, both an &lt;Iss_Itreasury&gt;. An &lt;InstrReq&gt; (pay or
 * refund instruction) is accepted (InstrRen, StatusNo 03); an instruction without ApplyCode or Amount is refused (02).
 * A private one (/cnnc/private) is carried out at once; a public one waits for the treasury to carry it out:
 * GET /standin/cnnc/pay?ApplyCode= (the ApplyCode, or the pay order id it ends with) transfers it and posts the
 * treasury's notice, the form field _USER_REQUEST_DATA = &lt;Iss_Itreasury&gt;&lt;QueryRen&gt; with OperationType 4 and
 * the ApplyCode, StatusNo 04, TransNo and DealTime, to setting cnnc.notify-url, by default
 * ${center}/pay/rest/dealCnncIssNotify (setting center, http://127.0.0.1:8080 when absent); the answer is what that
 * returned. A &lt;QueryReq&gt; answers a QueryRen with the status of the ApplyCode asked for (04 transferred with
 * TransNo and DealTime, 03 waiting, 01 "no such instruction" when unknown).
 */
class CnncStandIn {

    private static final Pattern APPLY_CODE = Pattern.compile("<ApplyCode>([^<]*)</ApplyCode>");
    private final PaymentGatewayStandIn gateway;
    private final AtomicLong transNos = new AtomicLong(System.currentTimeMillis());
    /** ApplyCode -> TransNo, or "" while it waits */
    private final Map<String, String> done = new ConcurrentHashMap<>();

    CnncStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, String body, Map<String, String> query) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        if (path.equals("/standin/cnnc/pay")) {
            String asked = String.valueOf(query.get("ApplyCode"));
            String applyCode = done.containsKey(asked) ? asked
                    : done.keySet().stream().filter(code -> code.endsWith(asked)).findFirst().orElse(null);
            if (applyCode == null || !done.get(applyCode).isEmpty()) {
                return PaymentGatewayStandIn.ok("text/plain", "no waiting instruction " + asked);
            }
            String transNo = String.valueOf(transNos.incrementAndGet());
            done.put(applyCode, transNo);
            String notice = "<?xml version=\"1.0\" encoding=\"GBK\"?><Iss_Itreasury><QueryRen><OperationType>4</OperationType><RenContent><ApplyCode>"
                    + applyCode + "</ApplyCode><StatusNo>04</StatusNo><StatusDec>transferred</StatusDec><TransNo>" + transNo
                    + "</TransNo><DealTime>" + now + "</DealTime></RenContent></QueryRen></Iss_Itreasury>";
            String notifyUrl = gateway.setting("cnnc.notify-url");
            String center = gateway.setting("center");
            return PaymentGatewayStandIn.ok("text/plain", PaymentGatewayStandIn.post(notifyUrl != null ? notifyUrl
                    : (center != null ? center : "http://127.0.0.1:8080") + "/pay/rest/dealCnncIssNotify", "application/x-www-form-urlencoded",
                    "_USER_REQUEST_DATA=" + URLEncoder.encode(notice, Charset.forName("GBK"))));
        }
        String xml = path.equals("/cnnc/private") ? body : PaymentGatewayStandIn.parseForm(body).get("_USER_REQUEST_DATA");
        Matcher m = APPLY_CODE.matcher(xml == null ? "" : xml);
        String applyCode = m.find() ? m.group(1) : "";
        String answer;
        if (xml != null && xml.contains("<InstrReq>")) {
            boolean ok = !applyCode.isEmpty() && xml.contains("<Amount>");
            if (ok) {
                done.putIfAbsent(applyCode, path.equals("/cnnc/private") ? String.valueOf(transNos.incrementAndGet()) : "");
            }
            answer = "<InstrRen><OperationType>1</OperationType><RenContent><ApplyCode>" + applyCode + "</ApplyCode><StatusNo>"
                    + (ok ? "03" : "02") + "</StatusNo><StatusDec>" + (ok ? "accepted" : "no ApplyCode or Amount") + "</StatusDec></RenContent></InstrRen>";
        } else if (xml != null && xml.contains("<QueryReq>")) {
            String transNo = done.get(applyCode);
            String status = transNo == null ? "01" : transNo.isEmpty() ? "03" : "04";
            answer = "<QueryRen><OperationType>3</OperationType><RenContent><ApplyCode>" + applyCode + "</ApplyCode><StatusNo>"
                    + status + "</StatusNo><StatusDec>" + (transNo == null ? "no such instruction" : transNo.isEmpty() ? "waiting" : "transferred")
                    + "</StatusDec>" + ("04".equals(status) ? "<TransNo>" + transNo + "</TransNo><DealTime>" + now + "</DealTime>" : "")
                    + "</RenContent></QueryRen>";
        } else {
            return new PaymentGatewayStandIn.Answer(400, "text/plain", "no Iss_Itreasury request".getBytes());
        }
        boolean gbk = !path.equals("/cnnc/private");
        String doc = "<?xml version=\"1.0\" encoding=\"" + (gbk ? "GBK" : "UTF-8") + "\"?><Iss_Itreasury>" + answer + "</Iss_Itreasury>";
        return new PaymentGatewayStandIn.Answer(200, "text/xml;charset=" + (gbk ? "GBK" : "UTF-8"),
                doc.getBytes(Charset.forName(gbk ? "GBK" : "UTF-8")));
    }
}
