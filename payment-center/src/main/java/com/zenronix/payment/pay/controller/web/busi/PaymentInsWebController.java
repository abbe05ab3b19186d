/*
 * Answers payment-channel lookup requests under /pay/rest/paymentIns, passing each bound request
 * object, or nothing, to one injected web service and returning that service's response as is.
 * Three handlers return paged results in PayPageRspBo<RspPage<...>> and two return a single
 * PayCenterRspBo, so clients must expect two response shapes. The controller holds no per-request
 * state, imposes no call order and adds no validation or error handling.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.PCodePayMethodBoStr;
import com.zenronix.payment.pay.web.bo.PayRuleParaBoStr;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInfParaWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsPayMethodRspBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsWebRspBo;
import com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayIdAndNameWebService;
import com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayMethodWebService;
import com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentInfoWebService;
import com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentParaWithPageWebService;
import com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentPayMethodWithPageWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 通道信息Web层服务
 */
@RestController
@RequestMapping("/pay/rest/paymentIns")
public class PaymentInsWebController {

    private final Logger log = LoggerFactory.getLogger(getClass());

    /**
     * Each service is autowired by type, and a missing bean stops this controller from being
     * created.
     */
    @Autowired
    private ConPaymentInsGetAllPayIdAndNameWebService conPaymentInsGetAllPayIdAndNameWebService;
    @Autowired
    private ConPaymentInsQueryPaymentInfoWebService conPaymentInsQueryPaymentInfoWebService;
    @Autowired
    private ConPaymentInsQueryPaymentPayMethodWithPageWebService conPaymentInsQueryPaymentPayMethodWithPageWebService;
    @Autowired
    private ConPaymentInsQueryPaymentParaWithPageWebService conPaymentInsQueryPaymentParaWithPageWebService;
    @Autowired
    private ConPaymentInsGetAllPayMethodWebService conPaymentInsGetAllPayMethodWebService;

    /**
     * This handler takes no input, so any fields sent with the request are ignored and every call
     * asks the service the same no-argument question.
     */
    @RequestMapping(value = "/getAllPayIdAndName", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<QueryPaymentInsWebRspBo> getAllPayIdAndName() {
        return conPaymentInsGetAllPayIdAndNameWebService.getAllPayIdAndName();
    }

    /**
     * QueryPaymentInsWebReqBo is bound from request parameters like the other inputs and passed on
     * without checks. A request with no matching parameters still reaches the service, with its
     * fields unset.
     */
    @RequestMapping(value = "/queryPaymentInfo",method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<PaymentInsWebRspBo>> queryPaymentInfo(final QueryPaymentInsWebReqBo paymentInsWebReqBo) {
        return conPaymentInsQueryPaymentInfoWebService.queryPaymentInfo(paymentInsWebReqBo);
    }

    /**
     * The unannotated request object is bound from request parameters or form fields by property
     * name, so its fields, including any paging settings, must be sent as parameters rather than
     * as JSON.
     */
    @RequestMapping(value = "/query/payment/payMethod/withPage",method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<PCodePayMethodBoStr>> queryPaymentPayMethodWithPage(final QueryPaymentInsPayMethodWebReqBo paymentInsPayMethodReqBo) {
        return conPaymentInsQueryPaymentPayMethodWithPageWebService.queryPaymentPayMethodWithPage(paymentInsPayMethodReqBo);
    }

    @RequestMapping(value = "/query/payment/para/withPage",method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<PayRuleParaBoStr>> queryPaymentParaWithPage(final QueryPaymentInfParaWebReqBo paymentInfParaWebReqBo) {
        return conPaymentInsQueryPaymentParaWithPageWebService.queryPaymentParaWithPage(paymentInfParaWebReqBo);
    }

    /**
     * This handler reuses QueryPaymentInsPayMethodWebReqBo, the same request type as the paged
     * pay-method query, but the service answers with a single PaymentInsPayMethodRspBo rather than
     * a page.
     */
    @RequestMapping(value = "/getAllPayMethod",method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<PaymentInsPayMethodRspBo> getAllPayMethod(final QueryPaymentInsPayMethodWebReqBo paymentInsPayMethodReqBo) {
        return conPaymentInsGetAllPayMethodWebService.getAllPayMethod(paymentInsPayMethodReqBo);
    }

}
