/*
 * Checks each service path twice: call resolves it through the MVC handler mapping and requires
 * the handler's bean to be the very bean the context returns for the service interface, then posts
 * the JSON body over HTTP and parses the reply. Two routes under PAYMENT_GROUP_DEV/2.0.0 and one
 * under PAY_GROUP_LOCAL are covered.
 */
package com.zenronix.payment.jobs;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.payment.pay.ability.PayProDemoAbilityService;
import com.zenronix.payment.pay.ability.PayProQryPayMethodAndParaAbilityService;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.context.ApplicationContext;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.mvc.method.annotation.RequestMappingHandlerMapping;
import org.springframework.web.util.ServletRequestPathUtils;

/**
 * The service API that other systems call (the interfaces' PAYMENT_GROUP_DEV/2.0.0 and PAY_GROUP_LOCAL
 * routes) is served over HTTP by the in-process implementation beans, the same beans the program injects for
 * the interfaces (no Feign client, no registry).
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ServiceApiTest {

    @Autowired
    private TestRestTemplate rest;

    @Autowired
    private ApplicationContext context;

    @Autowired
    @Qualifier("requestMappingHandlerMapping")
    private RequestMappingHandlerMapping handlerMapping;

    private JSONObject call(Class<?> api, String path, JSONObject body) throws Exception {
        MockHttpServletRequest request = new MockHttpServletRequest("POST", path);
        // The mapping's lookup reads the parsed request path cached on the request, so it is
        // parsed and cached before getHandler.
        ServletRequestPathUtils.parseAndCache(request);
        // getHandler returns null when no handler matches, which fails the call here before any
        // HTTP request is sent.
        HandlerMethod handler = (HandlerMethod) handlerMapping.getHandler(request).getHandler();
        // context.getBean(api) needs a single bean of the interface type to resolve; with several
        // candidates and none primary, the lookup throws.
        assertThat(handler.getBean()).as(path).isSameAs(context.getBean(api));
        // The body is posted to the center's own port through TestRestTemplate, and the reply text
        // is parsed as a JSON object.
        return JSONObject.parseObject(rest.postForObject(path, body, String.class));
    }

    @Test
    void routesOfBothServiceGroupsAreServedByTheImplementations() throws Exception {
        JSONObject ins = new JSONObject();
        // paymentInsId 18 must list exactly the pay methods 180 and 181, in any order.
        ins.put("paymentInsId", "18");
        JSONObject methods = call(PayProQryPayMethodAndParaAbilityService.class,
                "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryPayMethodAndParaAbilityService/qryPayMethodAndParas", ins);
        assertThat(methods.getJSONArray("paymentInsList").getJSONObject(0).getJSONArray("payMethodList"))
                .extracting(m -> ((JSONObject) m).getString("payMethod")).containsExactlyInAnyOrder("180", "181");

        JSONObject type = new JSONObject();
        type.put("typeCode", "MERCHANT_TYPE");
        JSONObject codes = call(QueryCodeListByTypecodeService.class,
                "/PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService/queryPCodeListMethod", type);
        // contains allows other code names besides the two checked.
        assertThat(codes.getJSONArray("codeList")).extracting(c -> ((JSONObject) c).getString("codeName")).contains("主商户", "子商户");

        JSONObject demo = call(PayProDemoAbilityService.class,
                "/PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.PayProDemoAbilityService/doTest", new JSONObject());
        assertThat(demo.getString("respCode")).isEqualTo("0000");
    }
}
