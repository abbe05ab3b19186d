/*
 * Serves code-table (dictionary) lookups to the web front end as POST endpoints. Most handlers
 * take no input and call a dedicated service that returns a fixed category of codes, such as
 * merchant types or order statuses, inside a PayCenterRspBo. One handler instead accepts an
 * arbitrary type code, wraps it in a request object and returns the lookup result without that
 * envelope. The controller keeps no state beyond its injected services and adds no checks or error
 * handling of its own.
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
 * The base path here lacks the /webjars/payweb prefix used by the merchant controller, so these
 * endpoints sit under a different URL root.
 */
@RestController
@RequestMapping(value = "/pay/rest/pCodeList")
public class PCodeListWebController {

    private final Logger log = LoggerFactory.getLogger(this.getClass());

    /**
     * Each injected service backs exactly one handler below, and each fixed-category service
     * chooses its own code type internally, which is why those handlers pass no arguments.
     */
    @Autowired
    private ConPCodeListGetMerchantTypeWebService conPCodeListGetMerchantTypeWebService;

    @Autowired
    private ConPCodeListGetMerchantFlagWebService conPCodeListGetMerchantFlagWebService;

    @Autowired
    private ConPCodeListGetBusiSystemCallTypeWebService conPCodeListGetBusiSystemCallTypeWebService;

    @Autowired
    private ConPCodeListGetBusiSystemEncryptWebService conPCodeListGetBusiSystemEncryptWebService;

    /**
     * This service is the only one here that takes an argument, and it is used solely by the
     * generic lookup by type code.
     */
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
     * 获取支付组件商户类型接口
     *
     * @return
     */
    @RequestMapping(value = "/merchant/type", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantType() {
        // The handler takes no parameters, so any parameters sent in the POST request are ignored
        // and every caller gets the same list.
        return conPCodeListGetMerchantTypeWebService.getMerchantType();
    }

    /**
     * 获取支付组件商户状态/标记接口
     *
     * @return
     */
    @RequestMapping(value = "/merchant/flag", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantFlag() {
        return conPCodeListGetMerchantFlagWebService.getMerchantFlag();
    }

    /**
     * 获取支付组件业务系统调用类型查询接口
     *
     * @return
     */
    @RequestMapping(value = "/busiSystem/callType", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemCallType() {
        // This no-argument method and the typeCode method below share the Java name
        // getBusiSystemCallType as overloads, but Spring routes them by their different paths, so
        // they do not clash.
        return conPCodeListGetBusiSystemCallTypeWebService.getBusiSystemCallType();
    }

    /**
     * 获取支付组件业务系统加密方式接口
     *
     * @return
     */
    @RequestMapping(value = "/busiSystem/encrypt", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemEncrypt() {
        return conPCodeListGetBusiSystemEncryptWebService.getBusiSystemEncrypt();
    }

    /**
     * 根据类型编码查询码表
     *
     * @param typeCode
     * @return
     */
    @RequestMapping(value = "/queryCodeListByTypeCode", method = RequestMethod.POST)
    @ResponseBody
    public QueryCodeListByTypecodeRspBo getBusiSystemCallType(String typeCode) {
        // typeCode is bound from a request parameter of that name and is optional, so a request
        // without it reaches this line with null and the null is passed on to the service.
        QueryCodeListByTypecodeReqBo reqBo = new QueryCodeListByTypecodeReqBo();
        reqBo.setTypeCode(typeCode);
        // The result is returned bare, without a PayCenterRspBo envelope, so callers read fields
        // directly rather than through the wrapper that the other endpoints use.
        return conPCodeListGetBuaiSystemCallTypeWebService.getBusiSystemCallType(reqBo);
    }

    /**
     * 获取支付组件收银台模板标记接口
     *
     * @return
     */
    @RequestMapping(value = "/cashierTemplate/flag", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateFlag() {
        return conPCodeListGetCashierTemplateFlagWebService.getCashierTemplateFlag();
    }

    /**
     * 获取支付组件收银台模板请求方式接口
     *
     * @return
     */
    @RequestMapping(value = "/cashierTemplate/reqWay", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateReqWay() {
        return conPCodeListGetCashierTemplateReqWayWebService.getCashierTemplateReqWay();
    }

    /**
     * 获取商户资质审核标记：审核通过/审核不通过
     *
     * @return
     */
    @RequestMapping(value = "/merchantApprove/yesAndReject", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantApproveYesAndReject() {
        // Where the fixed-category services draw their codes from is decided in those services;
        // this controller only chooses the route.
        return conPCodeListGetMerchantApproveYesAndRejectWebService.getMerchantApproveYesAndReject();
    }

    /**
     * 获取支付订单所有状态
     *
     * @return
     */
    @RequestMapping(value = "/trade/query/porder/allStatus", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getTradeQueryPorderAllStatus() {
        return conPCodeListGetTradeQueryPorderAllStatusWebService.getTradeQueryPorderAllStatus();
    }

    /**
     * 获取支付订单状态：成功/失败
     *
     * @return
     */
    @RequestMapping(value = "/porder/status/successAndFail", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getPorderStatusSuccessAndFail() {
        // This presumably returns a narrower set than the all-status endpoint above, so callers
        // should pick whichever endpoint matches the filter they need.
        return conPCodeListGetPorderStatusSuccessAndFailWebService.getPorderStatusSuccessAndFail();
    }

}
