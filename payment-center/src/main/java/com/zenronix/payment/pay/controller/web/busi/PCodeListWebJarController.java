/*
 * Exposes read-only code-list lookups under /webjars/payweb/pay/rest/pCodeList, where each POST
 * handler forwards straight to one injected web service and returns its result unchanged, with no
 * shared state between calls and no required call order. Nine handlers take no input and return
 * the service's list wrapped in PayCenterRspBo. The queryCodeListByTypeCode handler alone copies a
 * caller-supplied type code into a request object and returns the bare
 * QueryCodeListByTypecodeRspBo. No handler adds checks, logging or error handling, so whatever the
 * services return or throw passes on to Spring's response and exception handling.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.web.service.ConPCodeListGetBuaiSystemCallTypeWebService;
import com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemCallTypeWebService;
import com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemEncryptWebService;
import com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateFlagWebService;
import com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateReqWayWebService;
import com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantApproveYesAndRejectWebService;
import com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantFlagWebService;
import com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantTypeWebService;
import com.zenronix.payment.pay.web.service.ConPCodeListGetPorderStatusSuccessAndFailWebService;
import com.zenronix.payment.pay.web.service.ConPCodeListGetTradeQueryPorderAllStatusWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 商户管理 数据字典
 */
@RestController
@RequestMapping("/webjars/payweb/pay/rest/pCodeList")
public class PCodeListWebJarController {

    private final Logger log = LoggerFactory.getLogger(getClass());

    @Autowired
    private ConPCodeListGetMerchantTypeWebService conPCodeListGetMerchantTypeWebService;
    @Autowired
    private ConPCodeListGetMerchantFlagWebService conPCodeListGetMerchantFlagWebService;
    @Autowired
    private ConPCodeListGetBusiSystemCallTypeWebService conPCodeListGetBusiSystemCallTypeWebService;
    @Autowired
    private ConPCodeListGetBusiSystemEncryptWebService conPCodeListGetBusiSystemEncryptWebService;
    @Autowired
    private ConPCodeListGetBuaiSystemCallTypeWebService conPCodeListGetBuaiSystemCallTypeWebService;
    @Autowired
    private ConPCodeListGetCashierTemplateFlagWebService conPCodeListGetCashierTemplateFlagWebService;
    @Autowired
    private ConPCodeListGetCashierTemplateReqWayWebService conPCodeListGetCashierTemplateReqWayWebService;
    @Autowired
    private ConPCodeListGetMerchantApproveYesAndRejectWebService conPCodeListGetMerchantApproveYesAndRejectWebService;
    @Autowired
    private ConPCodeListGetTradeQueryPorderAllStatusWebService conPCodeListGetTradeQueryPorderAllStatusWebService;
    @Autowired
    private ConPCodeListGetPorderStatusSuccessAndFailWebService conPCodeListGetPorderStatusSuccessAndFailWebService;

    /**
     * Like the other no-argument handlers, it reads nothing from the request body or parameters,
     * so any fields sent are ignored. Only POST is mapped, so a GET to this path is answered by
     * Spring with a 405.
     */
    @RequestMapping(value = "/merchant/type", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantType() {
        return conPCodeListGetMerchantTypeWebService.getMerchantType();
    }

    @RequestMapping(value = "/merchant/flag", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantFlag() {
        return conPCodeListGetMerchantFlagWebService.getMerchantFlag();
    }

    @RequestMapping(value = "/busiSystem/callType", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemCallType() {
        return conPCodeListGetBusiSystemCallTypeWebService.getBusiSystemCallType();
    }

    @RequestMapping(value = "/busiSystem/encrypt", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemEncrypt() {
        return conPCodeListGetBusiSystemEncryptWebService.getBusiSystemEncrypt();
    }

    /**
     * The String parameter has no annotation, so Spring binds it from a request parameter named
     * typeCode (query string or form field, not a JSON body). If that parameter is absent the
     * value is null and is passed on unchecked. The method shares its Java name with the
     * /busiSystem/callType handler, which is legal overloading because the two differ in
     * parameters and Spring routes by path.
     */
    @RequestMapping(value = "/queryCodeListByTypeCode", method = RequestMethod.POST)
    @ResponseBody
    public QueryCodeListByTypecodeRspBo getBusiSystemCallType(String typeCode) {
        // A fresh request object is built on every call, so nothing carries over between requests,
        // and typeCode is the only field this handler sets.
        QueryCodeListByTypecodeReqBo reqBo = new QueryCodeListByTypecodeReqBo();
        reqBo.setTypeCode(typeCode);
        // The response is returned bare rather than inside PayCenterRspBo as the other handlers
        // return, so clients must read this path with a different shape.
        return conPCodeListGetBuaiSystemCallTypeWebService.getBusiSystemCallType(reqBo);
    }

    @RequestMapping(value = "/cashierTemplate/flag", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateFlag() {
        return conPCodeListGetCashierTemplateFlagWebService.getCashierTemplateFlag();
    }

    @RequestMapping(value = "/cashierTemplate/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateReqWay() {
        return conPCodeListGetCashierTemplateReqWayWebService.getCashierTemplateReqWay();
    }

    @RequestMapping(value = "/merchantApprove/yesAndReject", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantApproveYesAndReject() {
        return conPCodeListGetMerchantApproveYesAndRejectWebService.getMerchantApproveYesAndReject();
    }

    @RequestMapping(value = "/trade/query/porder/allStatus", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getTradeQueryPorderAllStatus() {
        return conPCodeListGetTradeQueryPorderAllStatusWebService.getTradeQueryPorderAllStatus();
    }

    /**
     * This success-and-fail list is served separately from the all-status list at
     * /trade/query/porder/allStatus, and which codes each holds is decided by its service, not
     * here.
     */
    @RequestMapping(value = "/porder/status/successAndFail", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getPorderStatusSuccessAndFail() {
        return conPCodeListGetPorderStatusSuccessAndFailWebService.getPorderStatusSuccessAndFail();
    }

}
