// Stand-in (not the real service) for the UMC (supplier/member centre) and FSC (settlement centre) servers that the
// payment center's console passes requests to (settings cnnc.umc.url, cnnc.fsc.url); served on 127.0.0.1 by PaymentGatewayStandIn.
package stubs.gateway;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * STAND-IN, not the real service. POST /umc (JSON supplier query: supplierId, supplierName, supplierAlias, merchantId,
 * pageNo, pageSize) answers {"rows":[suppliers], "total"} from the suppliers held here; POST /fsc (JSON: supplierId,
 * merchantId) opens settlement of a known supplier for a merchant, answers {"respCode","respDesc"}, and the supplier
 * then carries the merchantId in UMC's rows. Suppliers are registered with POST /standin/umc/supplier (one JSON object
 * with supplierId and the supplier's fields).
 */
class OtherCenterStandIn {

    private final Map<String, JSONObject> suppliers = new ConcurrentHashMap<>();

    PaymentGatewayStandIn.Answer handle(String path, String body) {
        JSONObject req = body == null || body.isEmpty() ? new JSONObject() : JSON.parseObject(body);
        JSONObject rsp = new JSONObject();
        if (path.equals("/standin/umc/supplier")) {
            suppliers.put(req.getString("supplierId"), req);
            rsp.put("respCode", "0000");
        } else if (path.equals("/umc")) {
            JSONArray rows = new JSONArray();
            for (JSONObject s : suppliers.values()) {
                if (matches(s, req, "supplierId") && matches(s, req, "merchantId") && contains(s, req, "supplierName")
                        && contains(s, req, "supplierAlias")) {
                    rows.add(s);
                }
            }
            int size = req.getIntValue("pageSize") > 0 ? req.getIntValue("pageSize") : 10;
            int from = Math.min(rows.size(), (Math.max(req.getIntValue("pageNo"), 1) - 1) * size);
            rsp.put("rows", rows.subList(from, Math.min(rows.size(), from + size)));
            rsp.put("total", rows.size());
        } else if (path.equals("/fsc")) {
            JSONObject supplier = req.getString("supplierId") == null ? null : suppliers.get(req.getString("supplierId"));
            if (supplier == null) {
                rsp.put("respCode", "8888");
                rsp.put("respDesc", "供应商不存在: " + req.getString("supplierId"));
            } else if (req.getString("merchantId") == null || req.getString("merchantId").isEmpty()) {
                rsp.put("respCode", "8888");
                rsp.put("respDesc", "商户ID不能为空");
            } else {
                supplier.put("merchantId", req.getString("merchantId"));
                rsp.put("respCode", "0000");
                rsp.put("respDesc", "成功");
            }
        } else {
            return null;
        }
        return PaymentGatewayStandIn.ok("application/json", rsp.toJSONString());
    }

    private static boolean matches(JSONObject s, JSONObject req, String key) {
        String want = req.getString(key);
        return want == null || want.isEmpty() || want.equals(s.getString(key));
    }

    private static boolean contains(JSONObject s, JSONObject req, String key) {
        String want = req.getString(key);
        return want == null || want.isEmpty() || (s.getString(key) != null && s.getString(key).contains(want));
    }
}
