// Stand-in (not the real service) for the UMC member centre's balance pay interface, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * STAND-IN, not the real service: the UMC balance interface for PaymentGatewayStandIn. POST /umc/balance takes the
 * JSON {orgId, amount (yuan), operType, payOrderId, refundOrderId, accessToken}: operType 2 charges the organisation
 * for payOrderId, 3 pays a refund of it back, 4 asks whether payOrderId was charged. Answers
 * {code:"0", message, data:{payResult:"0000"|"9999", payResultDesc, logId}}; a call without accessToken gets code "1".
 */
class UmcStandIn {

    private final AtomicLong logIds = new AtomicLong(System.currentTimeMillis());
    /** payOrderId -> amount still charged (yuan) */
    private final Map<String, java.math.BigDecimal> charged = new ConcurrentHashMap<>();

    PaymentGatewayStandIn.Answer handle(String body) {
        JSONObject req = JSON.parseObject(body);
        JSONObject rsp = new JSONObject();
        if (req.getString("accessToken") == null || req.getString("accessToken").isEmpty()) {
            rsp.put("code", "1");
            rsp.put("message", "no access token");
            return PaymentGatewayStandIn.ok("application/json", rsp.toJSONString());
        }
        JSONObject data = new JSONObject();
        String payOrderId = req.getString("payOrderId");
        java.math.BigDecimal paid = charged.get(payOrderId);
        boolean done;
        switch (String.valueOf(req.getString("operType"))) {
            case "2":
                done = paid == null;
                if (done) {
                    charged.put(payOrderId, new java.math.BigDecimal(req.getString("amount")));
                }
                break;
            case "3":
                done = paid != null && paid.compareTo(new java.math.BigDecimal(req.getString("amount"))) >= 0;
                if (done) {
                    charged.put(payOrderId, paid.subtract(new java.math.BigDecimal(req.getString("amount"))));
                }
                break;
            case "4":
                done = paid != null;
                break;
            default:
                done = false;
        }
        data.put("payResult", done ? "0000" : "9999");
        data.put("payResultDesc", done ? "success" : "not possible for " + payOrderId);
        if (done) {
            data.put("logId", logIds.incrementAndGet());
        }
        rsp.put("code", "0");
        rsp.put("message", "success");
        rsp.put("data", data);
        return PaymentGatewayStandIn.ok("application/json", rsp.toJSONString());
    }
}
