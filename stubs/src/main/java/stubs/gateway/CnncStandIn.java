// Stand-in (not the real service) for the CNNC CaiQiTong treasury interface, on 127.0.0.1; see the class comment.
package stubs.gateway;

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
 * refund instruction) is accepted (InstrRen, StatusNo 03) and carried out at once: its ApplyCodes are remembered as
 * transferred (04) with a transaction number; an instruction without ApplyCode or Amount is refused (02). A
 * &lt;QueryReq&gt; answers a QueryRen with the status of the ApplyCode asked for (01 "no such instruction" when unknown).
 */
class CnncStandIn {

    private static final Pattern APPLY_CODE = Pattern.compile("<ApplyCode>([^<]*)</ApplyCode>");
    private final AtomicLong transNos = new AtomicLong(System.currentTimeMillis());
    /** ApplyCode -> TransNo */
    private final Map<String, String> done = new ConcurrentHashMap<>();

    PaymentGatewayStandIn.Answer handle(String path, String body) {
        String xml = path.equals("/cnnc/private") ? body : PaymentGatewayStandIn.parseForm(body).get("_USER_REQUEST_DATA");
        Matcher m = APPLY_CODE.matcher(xml == null ? "" : xml);
        String applyCode = m.find() ? m.group(1) : "";
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        String answer;
        if (xml != null && xml.contains("<InstrReq>")) {
            boolean ok = !applyCode.isEmpty() && xml.contains("<Amount>");
            if (ok) {
                done.putIfAbsent(applyCode, String.valueOf(transNos.incrementAndGet()));
            }
            answer = "<InstrRen><OperationType>1</OperationType><RenContent><ApplyCode>" + applyCode + "</ApplyCode><StatusNo>"
                    + (ok ? "03" : "02") + "</StatusNo><StatusDec>" + (ok ? "accepted" : "no ApplyCode or Amount") + "</StatusDec></RenContent></InstrRen>";
        } else if (xml != null && xml.contains("<QueryReq>")) {
            String transNo = done.get(applyCode);
            answer = "<QueryRen><OperationType>3</OperationType><RenContent><ApplyCode>" + applyCode + "</ApplyCode><StatusNo>"
                    + (transNo != null ? "04" : "01") + "</StatusNo><StatusDec>" + (transNo != null ? "transferred" : "no such instruction")
                    + "</StatusDec>" + (transNo != null ? "<TransNo>" + transNo + "</TransNo><DealTime>" + now + "</DealTime>" : "")
                    + "</RenContent></QueryRen>";
        } else {
            return new PaymentGatewayStandIn.Answer(400, "text/plain", "no Iss_Itreasury request".getBytes());
        }
        boolean gbk = !path.equals("/cnnc/private");
        String doc = "<?xml version=\"1.0\" encoding=\"" + (gbk ? "GBK" : "UTF-8") + "\"?><Iss_Itreasury>" + answer + "</Iss_Itreasury>";
        return new PaymentGatewayStandIn.Answer(200, "text/xml;charset=" + (gbk ? "GBK" : "UTF-8"),
                doc.getBytes(java.nio.charset.Charset.forName(gbk ? "GBK" : "UTF-8")));
    }
}
