/*
 * Maps HTTP requests under /webjars/payweb/pay/rest/payPro onto the injected service beans and
 * writes each result straight back as the response body. Every handler except getCallType works
 * the same way. Spring binds the request parameters onto a fresh request object, the handler
 * passes it unchanged to one service method, and it returns whatever comes back, with no checks,
 * mapping or error handling of its own. The controller keeps no state besides the injected
 * services, so the handlers are independent and can be called in any order. Routes declared with
 * RequestMethod.POST reject other verbs, while the rest accept any method.
 */
package com.zenronix.payment.pay.controller.web.paypro;

import com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusAbilityService;
import com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusEncryptAbilityService;
import com.zenronix.payment.pay.ability.PayProAbleQueryRefundStatusAbilityService;
import com.zenronix.payment.pay.ability.PayProCacheClearAbilityService;
import com.zenronix.payment.pay.ability.PayProOrderEncryptAbilityService;
import com.zenronix.payment.pay.ability.PayProOrderRefundEncryptAbilityService;
import com.zenronix.payment.pay.ability.PayProOrderUrlAbilityService;
import com.zenronix.payment.pay.ability.PayProOrderUrlEncryptAbilityService;
import com.zenronix.payment.pay.ability.PayProPayCenterOrderEncryptAbilityService;
import com.zenronix.payment.pay.ability.PayProQueryOrderStatusEncryptAbilityService;
import com.zenronix.payment.pay.ability.PayProQueryValueFromRedisAbilityService;
import com.zenronix.payment.pay.ability.PayProRefundEncryptAbilityService;
import com.zenronix.payment.pay.ability.PayProSignAutoDeductAbilityService;
import com.zenronix.payment.pay.ability.PayProUniPayEncryptAbilityService;
import com.zenronix.payment.pay.ability.PayProWxJsapiEncryptAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusEncryptAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryRefundStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryRefundStatusAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderEncryptAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundEncryptAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlEncryptAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderEncryptAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusEncryptAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryValueFromRedisAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundEncryptAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProUniPayEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProUniPayEncryptAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiEncryptAbilityRspBo;
import com.zenronix.payment.pay.comb.PayProQueryBillCombService;
import com.zenronix.payment.pay.comb.PayProTriggerCallSysCombService;
import com.zenronix.payment.pay.comb.bo.PayProQueryBillCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQueryBillCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProTriggerCallSysCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProTriigerCallSysCombReqBo;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every route below is relative to this class-level prefix, so changing it moves all endpoints at
 * once and every caller must follow.
 */
@Controller
@RequestMapping("/webjars/payweb/pay/rest/payPro")
public class PayProWebJarOrderController {

    /**
     * Spring fills these fields once at startup, and all concurrent requests share them, so
     * nothing here may hold per-request data.
     */
    @Autowired
    private PayProOrderUrlEncryptAbilityService payProOrderUrlEncryptAbilityService;
    @Autowired
    private PayProWxJsapiEncryptAbilityService payProWxJsapiEncryptAbilityService;
    @Autowired
    private PayProQueryOrderStatusEncryptAbilityService payProQueryOrderStatusEncryptAbilityService;
    @Autowired
    private PayProOrderRefundEncryptAbilityService payProOrderRefundEncryptAbilityService;
    @Autowired
    private PayProRefundEncryptAbilityService payProRefundEncryptAbilityService;
    @Autowired
    private PayProPayCenterOrderEncryptAbilityService payProPayCenterOrderEncryptAbilityService;
    @Autowired
    private PayProUniPayEncryptAbilityService payProUniPayEncryptAbilityService;
    @Autowired
    private PayProAbleQueryOrderStatusEncryptAbilityService payProAbleQueryOrderStatusEncryptAbilityService;
    @Autowired
    private PayProTriggerCallSysCombService payProTriggerCallSysCombService;
    @Autowired
    private PayProQueryBillCombService payProQueryBillCombService;
    @Autowired
    private PayProOrderUrlAbilityService payProOrderUrlAbilityService;
    @Autowired
    private PayProOrderEncryptAbilityService payProOrderEncryptAbilityService;
    @Autowired
    private PayProAbleQueryOrderStatusAbilityService payProAbleQueryOrderStatusAbilityService;
    @Autowired
    private PayProSignAutoDeductAbilityService payProSignAutoDeductAbilityService;
    @Autowired
    private PayProCacheClearAbilityService payProCacheClearAbilityService;
    @Autowired
    private PayProQueryValueFromRedisAbilityService payProQueryValueFromRedisAbilityService;
    @Autowired
    private PayProAbleQueryRefundStatusAbilityService payProAbleQueryRefundStatusAbilityService;



    /**
     * The parameter carries no body annotation, so Spring fills it from form or query parameters
     * by matching their names to its properties rather than reading JSON. A parameter that is
     * absent leaves that property null.
     */
    @RequestMapping(value = "/orderUrlEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object orderUrlEncrypt(PayProOrderUrlEncryptAbilityReqBo reqBo) {
        // Whatever orderUrl returns, including null, becomes the response as is. An exception it
        // throws is not caught here and goes on to Spring's error handling.
        PayProOrderUrlEncryptAbilityRspBo payProOrderUrlEncryptAbilityRspBo = payProOrderUrlEncryptAbilityService.orderUrl(reqBo);
        return payProOrderUrlEncryptAbilityRspBo;
    }


    /**
     * The path name and the service differ here: /orderEncrypt calls dealOrder on the pay-center
     * service, while /uniOrderEncrypt calls dealOrder on a different service with its own request
     * type.
     */
    @RequestMapping(value = "/orderEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object orderEncrypt(PayProPayCenterOrderEncryptAbilityReqBo reqBo) {
        PayProPayCenterOrderEncryptAbilityRspBo payProPayCenterOrderEncryptAbilityRspBo = payProPayCenterOrderEncryptAbilityService.dealOrder(reqBo);
        return payProPayCenterOrderEncryptAbilityRspBo;
    }

    /**
     * The route says applet, but the work goes to encryptOrder on the JSAPI service.
     */
    @RequestMapping(value = "/wxAppletOrderEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object wxAppletOrderEncrypt(PayProWxJsapiEncryptAbilityReqBo reqBo) {
        PayProWxJsapiEncryptAbilityRspBo payProWxJsapiEncryptAbilityRspBo = payProWxJsapiEncryptAbilityService.encryptOrder(reqBo);
        return payProWxJsapiEncryptAbilityRspBo;
    }


    /**
     * The three status routes use separate services and request types: /qryStatusEncrypt,
     * /queryProOrderStatusNewEncrypt and /queryOrder.
     */
    @RequestMapping(value = "/qryStatusEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object qryStatusEncrypt(PayProAbleQueryOrderStatusEncryptAbilityReqBo reqBo) {
        PayProAbleQueryOrderStatusEncryptAbilityRspBo payProAbleQueryOrderStatusEncryptAbilityRspBo = payProAbleQueryOrderStatusEncryptAbilityService.queryStatus(reqBo);
        return payProAbleQueryOrderStatusEncryptAbilityRspBo;
    }

    /**
     * The path /uniPayEncrypt is served by this method, not by the Java method named uniPay
     * further down, which handles /uniOrderEncrypt.
     */
    @RequestMapping(value = "/uniPayEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object uniPayEncrypt(PayProUniPayEncryptAbilityReqBo reqBo) {
        PayProUniPayEncryptAbilityRspBo payProUniPayEncryptAbilityRspBo = payProUniPayEncryptAbilityService.uniPay(reqBo);
        return payProUniPayEncryptAbilityRspBo;
    }

    /**
     * This is one of two refund routes; /refundNewEncrypt goes to a different refund service with
     * another request type.
     */
    @RequestMapping(value = "/refundEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object refundEncrypt(PayProRefundEncryptAbilityReqBo reqBo) {
        PayProRefundEncryptAbilityRspBo payProRefundEncryptAbilityRspBo = payProRefundEncryptAbilityService.dealRefund(reqBo);
        return payProRefundEncryptAbilityRspBo;
    }

    /**
     * No HTTP method is declared, so GET and POST both reach this handler, and it calls no service
     * at all.
     */
    @RequestMapping("/getCallType")
    @ResponseBody
    public Object getCallType(String busiId, String busiCode, String content) {
        // Each argument is taken from the request parameter of the same name. An absent one is
        // null and prints as "null", and the line goes to standard output rather than a logger.
        System.out.println("获取到属性为：" + "busiId=" + busiId + ",busiCode=" + busiCode + ",content=" + content);
        Map<String, String> retMap = new HashMap<>();
        // The reply is always a one-entry map with NOTIFY_RESULT set to SUCCESS, whatever the
        // inputs. For example, busiId=1 with no content still yields {"NOTIFY_RESULT":"SUCCESS"}.
        retMap.put("NOTIFY_RESULT", "SUCCESS");
        return retMap;
    }

    /**
     * The service method name querOrderStatusEncrypt is spelled as declared on that interface and
     * must match it when calling.
     */
    @RequestMapping(value = "/queryProOrderStatusNewEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object queryProOrderStatusNewEncrypt(PayProQueryOrderStatusEncryptAbilityReqBo reqBo) {
        PayProQueryOrderStatusEncryptAbilityRspBo payProQueryOrderStatusEncryptAbilityRspBo = payProQueryOrderStatusEncryptAbilityService.querOrderStatusEncrypt(reqBo);
        return payProQueryOrderStatusEncryptAbilityRspBo;
    }

    /**
     * This route forwards to refundEncrypt on the order-refund service, which is separate from the
     * dealRefund route at /refundEncrypt.
     */
    @RequestMapping(value = "/refundNewEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object refundNewEncrypt(PayProOrderRefundEncryptAbilityReqBo reqBo) {
        PayProOrderRefundEncryptAbilityRspBo payProOrderRefundEncryptAbilityRspBo = payProOrderRefundEncryptAbilityService.refundEncrypt(reqBo);
        return payProOrderRefundEncryptAbilityRspBo;
    }

    /**
     * There is no method restriction here. The request type is spelled
     * PayProTriigerCallSysCombReqBo, unlike its response type PayProTriggerCallSysCombRspBo, so
     * both names must be used exactly as declared.
     */
    @RequestMapping("/callSys")
    @ResponseBody
    public Object callSys(PayProTriigerCallSysCombReqBo reqBo) {
        PayProTriggerCallSysCombRspBo payProTriggerCallSysCombRspBo = payProTriggerCallSysCombService.callSys(reqBo);
        return payProTriggerCallSysCombRspBo;
    }

    /**
     * This route also accepts any HTTP method, so bill queries can arrive as a GET with query
     * parameters bound onto the request object.
     */
    @RequestMapping("/queryBill")
    @ResponseBody
    public Object queryBill(PayProQueryBillCombReqBo reqBo) {
        PayProQueryBillCombRspBo payProQueryBillCombRspBo = payProQueryBillCombService.queryBill(reqBo);
        return payProQueryBillCombRspBo;
    }

    /**
     * Despite its Java name, this handler serves /uniOrderEncrypt. It returns the service result
     * directly without a local variable, which behaves the same as the handlers above.
     */
    @RequestMapping(value = "/uniOrderEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object uniPay(PayProOrderEncryptAbilityServiceReqBo reqBo) {
        return payProOrderEncryptAbilityService.dealOrder(reqBo);
    }

    /**
     * Binding and forwarding follow the same pattern as the other POST routes, with
     * signAgreement's result returned unchanged.
     */
    @RequestMapping(value = "/signContract", method = RequestMethod.POST)
    @ResponseBody
    public Object signContract(PayProSignAutoDeductAbilityReqBo reqBo) {

        return payProSignAutoDeductAbilityService.signAgreement(reqBo);
    }

    /**
     * This handler takes no parameters and has no method restriction, so any request to this path,
     * including a plain GET, triggers clearCache.
     */
    @RequestMapping("/clearCache")
    @ResponseBody
    public Object clearCache(){
       return payProCacheClearAbilityService.clearCache();
    }

    /**
     * The request object is bound from parameters as elsewhere, and whatever queryValue returns is
     * serialized as the body, including null.
     */
    @RequestMapping("/queryValue")
    @ResponseBody
    public Object queryValue(PayProQueryValueFromRedisAbilityReqBo reqBo){
        return payProQueryValueFromRedisAbilityService.queryValue(reqBo);
    }

    /**
     * Unlike /qryStatusEncrypt, this route uses the status service without the encrypt variant and
     * accepts any HTTP method.
     */
    @RequestMapping("/queryOrder")
    @ResponseBody
    public Object queryOrder(PayProAbleQueryOrderStatusAbilityReqBo reqBo){
        return payProAbleQueryOrderStatusAbilityService.queryStatus(reqBo);
    }

    /**
     * This is the only handler whose declared return type is the concrete response class rather
     * than Object. The compiler therefore checks it against the service's return type, while the
     * body is serialized the same way.
     */
    @RequestMapping(value = "/queryRefundStatus", method = RequestMethod.POST)
    @ResponseBody
    public PayProAbleQueryRefundStatusAbilityRspBo queryRefundStatus(PayProAbleQueryRefundStatusAbilityReqBo reqBo) {
        return payProAbleQueryRefundStatusAbilityService.queryRefundStatus(reqBo);
    }
}
