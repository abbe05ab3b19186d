// Stand-in (not the real service) for the Yeepay YOP trade and aggregated-pay API and its cashier, on 127.0.0.1; see the class comment.
package stubs.gateway;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.alibaba.fastjson.JSONObject;

/**
 * STAND-IN, not the real service: the Yeepay YOP API for PaymentGatewayStandIn, in the form the YOP client stand-in
 * (com.zenronix.stubs.YopHttp) sends: form fields or query parameters, answer {"result":{..}}.
 * POST /rest/v1.0/trade/order places an order (parentMerchantNo, merchantNo, orderId, orderAmount in yuan) and
 * answers code OPR00000 with a token and uniqueOrderNo; GET /rest/v1.0/trade/order/query answers its status
 * (PROCESSING, SUCCESS with realPayAmount, uniqueOrderNo and paySuccessDate); POST /rest/v1.0/trade/refund refunds a
 * paid order (SUCCESS with uniqueRefundNo) up to its amount; POST /rest/v1.0/aggpay/pre-pay answers, for the token of
 * an open order, code 00000 and prePayTn, a link to the cashier. GET /yeepay/cashier?token= (the cashier page the
 * payment center links to) is the user paying the order of that token.
 */
class YeePayStandIn {

    private final PaymentGatewayStandIn gateway;
    private final AtomicLong numbers = new AtomicLong(System.currentTimeMillis());
    /** orderId -> order fields; token -> orderId */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    YeePayStandIn(PaymentGatewayStandIn gateway) {
        this.gateway = gateway;
    }

    PaymentGatewayStandIn.Answer handle(String path, Map<String, String> params) {
        JSONObject result = new JSONObject();
        Map<String, String> order = params.get("orderId") == null ? null : orders.get(params.get("orderId"));
        switch (path) {
            case "/yeepay/cashier":
                String orderId = tokens.get(String.valueOf(params.get("token")));
                Map<String, String> paying = orderId == null ? null : orders.get(orderId);
                if (paying == null || !"PROCESSING".equals(paying.get("status"))) {
                    return PaymentGatewayStandIn.ok("text/plain", "FAIL no open order for token " + params.get("token"));
                }
                paying.put("status", "SUCCESS");
                paying.put("paySuccessDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                return PaymentGatewayStandIn.ok("text/plain", "SUCCESS");
            case "/rest/v1.0/trade/order":
                if (order != null || params.get("orderAmount") == null || params.get("parentMerchantNo") == null) {
                    return fail(result, "OPR14001", "order exists or amount / parentMerchantNo missing");
                }
                order = new ConcurrentHashMap<>(params);
                order.put("status", "PROCESSING");
                order.put("uniqueOrderNo", "YP" + numbers.incrementAndGet());
                order.put("token", "TK" + numbers.incrementAndGet());
                order.put("refunded", "0");
                orders.put(params.get("orderId"), order);
                tokens.put(order.get("token"), params.get("orderId"));
                result.put("code", "OPR00000");
                result.put("orderId", params.get("orderId"));
                result.put("token", order.get("token"));
                result.put("uniqueOrderNo", order.get("uniqueOrderNo"));
                break;
            case "/rest/v1.0/trade/order/query":
                if (order == null) {
                    return fail(result, "OPR14002", "no order " + params.get("orderId"));
                }
                result.put("code", "OPR00000");
                result.put("orderId", params.get("orderId"));
                result.put("status", order.get("status"));
                result.put("uniqueOrderNo", order.get("uniqueOrderNo"));
                if ("SUCCESS".equals(order.get("status"))) {
                    result.put("realPayAmount", new BigDecimal(order.get("orderAmount")));
                    result.put("paySuccessDate", order.get("paySuccessDate"));
                }
                break;
            case "/rest/v1.0/trade/refund":
                if (order == null || !"SUCCESS".equals(order.get("status"))) {
                    return fail(result, "OPR14003", "order " + params.get("orderId") + " is not paid");
                }
                BigDecimal refunded = new BigDecimal(order.get("refunded")).add(new BigDecimal(params.get("refundAmount")));
                if (refunded.compareTo(new BigDecimal(order.get("orderAmount"))) > 0) {
                    return fail(result, "OPR14004", "refund exceeds the paid amount");
                }
                order.put("refunded", refunded.toPlainString());
                result.put("code", "OPR00000");
                result.put("status", "SUCCESS");
                result.put("orderId", params.get("orderId"));
                result.put("uniqueRefundNo", "YR" + numbers.incrementAndGet());
                result.put("refundRequestDate", new Date());
                break;
            case "/rest/v1.0/aggpay/pre-pay":
                String tokenOrder = tokens.get(String.valueOf(params.get("token")));
                if (tokenOrder == null || !tokenOrder.equals(params.get("orderId"))) {
                    return fail(result, "OPR14005", "token does not belong to order " + params.get("orderId"));
                }
                result.put("code", "00000");
                result.put("orderId", tokenOrder);
                result.put("prePayTn", gateway.getBaseUrl() + "/yeepay/cashier?token=" + params.get("token") + "&channel=" + params.get("channel"));
                break;
            default:
                return null;
        }
        return answer(result);
    }

    private static PaymentGatewayStandIn.Answer fail(JSONObject result, String code, String message) {
        result.put("code", code);
        result.put("message", message);
        return answer(result);
    }

    private static PaymentGatewayStandIn.Answer answer(JSONObject result) {
        JSONObject rsp = new JSONObject();
        rsp.put("result", result);
        return PaymentGatewayStandIn.ok("application/json", rsp.toJSONString());
    }
}
