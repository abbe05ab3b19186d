/*
 * Exposes HTTP endpoints under /pay/rest/payPro, and each one hands its request to a single
 * injected payment, refund, status-query, bill, member or cache service. The service's result goes
 * back as the response body. The controller keeps no mutable state of its own: its only fields are
 * Spring-injected services, and nothing here enforces any order between calls. Request objects
 * come from request parameters through data binding, or from the body for the handlers whose
 * parameter carries @RequestBody. One handler, getCallType, answers by itself with a fixed success
 * map instead of delegating.
 */
package com.zenronix.payment.pay.controller.paypro;

import com.zenronix.payment.pay.ability.AutoTriggerChinaRealPayService;
import com.zenronix.payment.pay.ability.ChinaBankRealPayAbilityService;
import com.zenronix.payment.pay.ability.IcbcMemberQryService;
import com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusEncryptAbilityService;
import com.zenronix.payment.pay.ability.PayProAbleQueryRefundStatusAbilityService;
import com.zenronix.payment.pay.ability.PayProCacheClearAbilityService;
import com.zenronix.payment.pay.ability.PayProIcbcDealMemberService;
import com.zenronix.payment.pay.ability.PayProOrderAbilityService;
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
import com.zenronix.payment.pay.ability.bo.AutoTriggerChinaRealPayRspBO;
import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.IcbcMemberQryServiceReqBO;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusEncryptAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryRefundStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryRefundStatusAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.PayProDealMemberReqBO;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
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
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.comb.PayAbleQryPayStatusCombService;
import com.zenronix.payment.pay.comb.PayProQueryBillCombService;
import com.zenronix.payment.pay.comb.PayProTriggerCallSysCombService;
import com.zenronix.payment.pay.comb.bo.PayAbleQryPayStatusCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQueryBillCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQueryBillCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProTriggerCallSysCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProTriigerCallSysCombReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryMerchRelBusiAndPaymWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryMerchRelBusiAndPaymWebRspBo;
import com.zenronix.payment.pay.web.service.ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;

import java.util.HashMap;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 统一接入外部前端控制层
 */
@Controller
@RequestMapping(value = "/pay/rest/payPro")
public class PayProOrderController {
    /**
     * Spring fills these fields by type through field injection. With the default required
     * setting, startup fails if a matching service bean is missing, so any field added here needs
     * a bean behind it.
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
    private PayAbleQryPayStatusCombService payAbleQryPayStatusCombService;
    @Autowired
    private PayProSignAutoDeductAbilityService payProSignAutoDeductAbilityService;
    @Autowired
    private PayProCacheClearAbilityService payProCacheClearAbilityService;
    @Autowired
    private PayProQueryValueFromRedisAbilityService payProQueryValueFromRedisAbilityService;
    @Autowired
    private PayProAbleQueryRefundStatusAbilityService payProAbleQueryRefundStatusAbilityService;
    @Autowired
    private ChinaBankRealPayAbilityService chinaBankRealPayAbilityService;
    @Autowired
    private PayProOrderAbilityService payProOrderAbilityService;
    @Autowired
    private PayProIcbcDealMemberService payProIcbcDealMemberService;
    @Autowired
    private IcbcMemberQryService icbcMemberQryService;

    @Autowired
    private ConMerchantInfoMQueryMerchantRelBusiAndPaymentWebService conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService;

    @Autowired
    private AutoTriggerChinaRealPayService autoTriggerChinaRealPayService;

    /**
     * 支付url加密接口
     */
    @RequestMapping(value = "/orderUrlEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object orderUrlEncrypt(PayProOrderUrlEncryptAbilityReqBo reqBo) {
        // The parameter has no @RequestBody, so Spring data binding fills it from query-string or
        // form fields, not from a JSON body. The service's response object is returned as is and
        // serialized because of @ResponseBody.
        PayProOrderUrlEncryptAbilityRspBo payProOrderUrlEncryptAbilityRspBo = payProOrderUrlEncryptAbilityService.orderUrl(reqBo);
        return payProOrderUrlEncryptAbilityRspBo;
    }

    /**
     * 支付中心支付创建订单接口
     */
    @RequestMapping(value = "/orderEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object orderEncrypt(PayProPayCenterOrderEncryptAbilityReqBo reqBo) {
        // The full path is /pay/rest/payPro/orderEncrypt. Only POST is mapped, so Spring rejects
        // any other HTTP method with 405 before this method runs.
        PayProPayCenterOrderEncryptAbilityRspBo payProPayCenterOrderEncryptAbilityRspBo = payProPayCenterOrderEncryptAbilityService.dealOrder(reqBo);
        return payProPayCenterOrderEncryptAbilityRspBo;
    }

    /**
     * 微信小程序调用创建订单接口
     */
    @RequestMapping(value = "/wxAppletOrderEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object wxAppletOrderEncrypt(PayProWxJsapiEncryptAbilityReqBo reqBo) {
        // The declared return type is Object, so the class that encryptOrder returns at runtime
        // decides the serialized shape. Changing that class changes the wire format without any
        // compile error here.
        PayProWxJsapiEncryptAbilityRspBo payProWxJsapiEncryptAbilityRspBo = payProWxJsapiEncryptAbilityService.encryptOrder(reqBo);
        return payProWxJsapiEncryptAbilityRspBo;
    }

    /**
     * 支付状态查询
     */
    @RequestMapping(value = "/qryStatusEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object qryStatusEncrypt(PayProAbleQueryOrderStatusEncryptAbilityReqBo reqBo) {
        // This handler and queryProOrderStatusNewEncrypt both answer status queries. They use
        // different request types and different services (queryStatus versus
        // querOrderStatusEncrypt), so a change to one does not reach the other.
        PayProAbleQueryOrderStatusEncryptAbilityRspBo payProAbleQueryOrderStatusEncryptAbilityRspBo = payProAbleQueryOrderStatusEncryptAbilityService.queryStatus(reqBo);
        return payProAbleQueryOrderStatusEncryptAbilityRspBo;
    }

    /**
     * 统一订单支付加密
     */
    @RequestMapping(value = "/uniPayEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object uniPayEncrypt(PayProUniPayEncryptAbilityReqBo reqBo) {
        // This endpoint and /uniOrderEncrypt are separate routes: this one calls uniPay on the
        // uni-pay service, and the other calls dealOrder on the order-encrypt service.
        PayProUniPayEncryptAbilityRspBo payProUniPayEncryptAbilityRspBo = payProUniPayEncryptAbilityService.uniPay(reqBo);
        return payProUniPayEncryptAbilityRspBo;
    }

    /**
     * 统一订单退款加密
     */
    @RequestMapping(value = "/refundEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object refundEncrypt(PayProRefundEncryptAbilityReqBo reqBo) {
        // This handler calls dealRefund, while /refundNewEncrypt calls refundEncrypt on a
        // different refund service. The two paths do not share request or response types.
        PayProRefundEncryptAbilityRspBo payProRefundEncryptAbilityRspBo = payProRefundEncryptAbilityService.dealRefund(reqBo);
        return payProRefundEncryptAbilityRspBo;
    }

    /**
     * 接收回调通知，打印参数并返回成功
     */
    @RequestMapping(value = "/getCallType")
    @ResponseBody
    public Object getCallType(String busiId, String busiCode, String content) {
        // Parameters that are absent bind as null and show up as the text "null" in this line. The
        // output goes to standard output, not to a logger.
        System.out.println("获取到属性为：" + "busiId=" + busiId + ",busiCode=" + busiCode + ",content=" + content);
        Map<String, String> retMap = new HashMap<>();
        // The reply does not depend on busiId, busiCode or content. Every request, including one
        // with all three missing, gets the single entry NOTIFY_RESULT=SUCCESS.
        retMap.put("NOTIFY_RESULT", "SUCCESS");
        return retMap;
    }

    /**
     * 订单查询接口
     */
    @RequestMapping(value = "/queryProOrderStatusNewEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object queryProOrderStatusNewEncrypt(PayProQueryOrderStatusEncryptAbilityReqBo reqBo) {
        PayProQueryOrderStatusEncryptAbilityRspBo payProQueryOrderStatusEncryptAbilityRspBo = payProQueryOrderStatusEncryptAbilityService.querOrderStatusEncrypt(reqBo);
        return payProQueryOrderStatusEncryptAbilityRspBo;
    }

    /**
     * POST only, with the request bound from parameters. Its result comes from refundEncrypt on
     * the order-refund service, not from the /refundEncrypt handler above.
     */
    @RequestMapping(value = "/refundNewEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object refundNewEncrypt(PayProOrderRefundEncryptAbilityReqBo reqBo) {
        PayProOrderRefundEncryptAbilityRspBo payProOrderRefundEncryptAbilityRspBo = payProOrderRefundEncryptAbilityService.refundEncrypt(reqBo);
        return payProOrderRefundEncryptAbilityRspBo;
    }

    /**
     * 触发回调业务系统
     */
    @RequestMapping(value = "/callSys")
    @ResponseBody
    public Object callSys(PayProTriigerCallSysCombReqBo reqBo) {
        // This mapping has no method attribute, so any HTTP method reaches callSys. The same holds
        // for queryBill, clearCache, queryValue, queryOrder, chinaBankRealPay, dealOrder,
        // dealMember, qryMemberStatus and the trigger path below.
        PayProTriggerCallSysCombRspBo payProTriggerCallSysCombRspBo = payProTriggerCallSysCombService.callSys(reqBo);
        return payProTriggerCallSysCombRspBo;
    }

    /**
     * 查询账单信息
     */
    @RequestMapping(value = "/queryBill")
    @ResponseBody
    public Object queryBill(PayProQueryBillCombReqBo reqBo) {
        // The request is bound from parameters, and the bill lookup result is returned unchanged.
        PayProQueryBillCombRspBo payProQueryBillCombRspBo = payProQueryBillCombService.queryBill(reqBo);
        return payProQueryBillCombRspBo;
    }

    /**
     * The Java method is named uniPay, but Spring routes by the path /uniOrderEncrypt, so the name
     * can change without affecting callers. The request is bound from parameters and goes to
     * dealOrder on the order-encrypt service.
     */
    @RequestMapping(value = "/uniOrderEncrypt", method = RequestMethod.POST)
    @ResponseBody
    public Object uniPay(PayProOrderEncryptAbilityServiceReqBo reqBo) {
        return payProOrderEncryptAbilityService.dealOrder(reqBo);
    }

    @RequestMapping(value = "/signContract", method = RequestMethod.POST)
    @ResponseBody
    public Object signContract(PayProSignAutoDeductAbilityReqBo reqBo) {
        // The signing request is bound from POST parameters, and the service's result is returned
        // as the body.
        return payProSignAutoDeductAbilityService.signAgreement(reqBo);
    }

    @RequestMapping(value = "/clearCache")
    @ResponseBody
    public Object clearCache() {
        // This handler takes no input, so every request to /clearCache triggers clearCache on the
        // service once, whatever the method or parameters.
        return payProCacheClearAbilityService.clearCache();
    }

    @RequestMapping(value = "/queryValue")
    @ResponseBody
    public Object queryValue(PayProQueryValueFromRedisAbilityReqBo reqBo) {
        // The lookup request is bound from parameters, and whatever queryValue returns is
        // serialized directly.
        return payProQueryValueFromRedisAbilityService.queryValue(reqBo);
    }

    @RequestMapping(value = "/queryOrder")
    @ResponseBody
    public Object queryOrder(PayAbleQryPayStatusCombReqBo reqBo) {
        // The request is bound from parameters and delegated to qryOrderStatus on the combined
        // pay-status service, which is separate from both encrypted status endpoints above.
        return payAbleQryPayStatusCombService.qryOrderStatus(reqBo);
    }

    @RequestMapping(value = "/queryRefundStatus", method = RequestMethod.POST)
    @ResponseBody
    public PayProAbleQueryRefundStatusAbilityRspBo queryRefundStatus(@RequestBody PayProAbleQueryRefundStatusAbilityReqBo reqBo){
        // Unlike the earlier handlers, @RequestBody makes a message converter read the request
        // body into the request object. @RequestBody is required by default, so Spring rejects a
        // request with no body before the service is called. This is one of only two handlers with
        // a concrete return type.
        return payProAbleQueryRefundStatusAbilityService.queryRefundStatus(reqBo);
    }

    @RequestMapping(value = "/chinaBankRealPay")
    @ResponseBody
    public Object chinaBankRealPay(@RequestBody ChinaBankRealPayAbilityReqBo reqBo){
        // The body is read into the request object, as in queryRefundStatus. Since no method is
        // restricted, a GET carrying a body is also mapped.
        return chinaBankRealPayAbilityService.realPay(reqBo);
    }

    @RequestMapping(value = "/dealOrder")
    @ResponseBody
    public Object dealOrder(@RequestBody PayProOrderAbilityServiceReqBo reqBo){
        // The body is read into the request, which goes to payProOrderAbilityService. Three
        // endpoints call a method named dealOrder (this one, /orderEncrypt and /uniOrderEncrypt),
        // but each uses a different service and request type.
        return payProOrderAbilityService.dealOrder(reqBo);
    }

    @RequestMapping(value = "/dealMember")
    @ResponseBody
    public Object dealRealPay(@RequestBody PayProDealMemberReqBO reqBo){
        // Two methods named dealRealPay coexist because their parameter types differ. Spring
        // registers each under its own path (/dealMember and /qryMemberStatus), so renaming either
        // leaves routing unchanged, but the two paths must stay distinct.
        return payProIcbcDealMemberService.dealMember(reqBo);
    }

    @RequestMapping(value = "/qryMemberStatus")
    @ResponseBody
    public Object dealRealPay(@RequestBody IcbcMemberQryServiceReqBO reqBo){
        // The body is read into the member query request, and the result of qryMember is returned.
        return icbcMemberQryService.qryMember(reqBo);
    }

    /**
     * 查询商户信息
     */
    @RequestMapping(value = "/query/merRelBusiAndPayment", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryMerchRelBusiAndPaymWebRspBo> queryMerchantRelBusiAndPayment(QueryMerchRelBusiAndPaymWebReqBo reqBo){
        // The full path is /pay/rest/payPro/query/merRelBusiAndPayment, and only POST is mapped.
        // The request is bound from parameters, not the body, and the typed PayCenterRspBo wrapper
        // from the service is returned as is.
        return conMerchantInfoMQueryMerchantRelBusiAndPaymentWebService.queryMerchantRelBusiAndPayment(reqBo);
    }

    @RequestMapping(value = "/chinaBank/realPay/trigger")
    @ResponseBody
    public AutoTriggerChinaRealPayRspBO doRealPay(){
        // This handler has no input and no method restriction, so each request to
        // /pay/rest/payPro/chinaBank/realPay/trigger runs dealChinaRealPay once. Repeated requests
        // each start another run.
        return autoTriggerChinaRealPayService.dealChinaRealPay();
    }
}
