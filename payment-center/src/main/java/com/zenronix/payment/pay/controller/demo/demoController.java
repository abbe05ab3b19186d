/*
 * Exposes the payment cashier operations as HTTP endpoints under /pay/rest/cashier. Each handler
 * binds request parameters into a request object, passes it to one injected service, and returns
 * that service's result as the response body through Spring's message converters. Apart from the
 * injected service beans, the handlers share no state. They can be called independently and in any
 * order.
 */
package com.zenronix.payment.pay.controller.demo;

import com.zenronix.payment.pay.ability.ExternalQueryAbilitySerive;
import com.zenronix.payment.pay.ability.ImmediatelyPayAbilityService;
import com.zenronix.payment.pay.ability.NativePayAbilityService;
import com.zenronix.payment.pay.ability.PrepareOrderAbilityService;
import com.zenronix.payment.pay.ability.RefundAbilityService;
import com.zenronix.payment.pay.ability.bo.ExternalQueryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ImmediatelyPayAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.NativePayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PrepareOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.RefundAbilityServiceReqBo;
import com.zenronix.payment.pay.busi.UnionAcpPayQueryBusiService;
import com.zenronix.payment.pay.busi.UnionPayFileTransferBusiService;
import com.zenronix.payment.pay.busi.bo.UnionAcpPayQueryBusiReqBO;
import com.zenronix.payment.pay.busi.bo.UnionPayFileTransferBusiReqBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/pay/rest/cashier")
public class demoController {
    /**
     * Field injection with the default required setting, so the application context fails to start
     * if any of these service beans is missing.
     */
    @Autowired
    private ImmediatelyPayAbilityService immediatelyPayAbilityService ;
    @Autowired
    private ExternalQueryAbilitySerive externalQueryAbilitySerive ;
    @Autowired
    private RefundAbilityService refundAbilityService;
    @Autowired
    private NativePayAbilityService nativePayAbilityService;
    @Autowired
    private PrepareOrderAbilityService prepareOrderAbilityService;
    @Autowired
    private UnionAcpPayQueryBusiService unionAcpPayQueryBusiService;
    @Autowired
    private UnionPayFileTransferBusiService unionPayFileTransferBusiService;

    /**
     * Limited to POST, so Spring answers other HTTP methods on this path with 405 Method Not
     * Allowed.
     */
    @RequestMapping(value = "/immediate" , method = RequestMethod.POST)
    @ResponseBody
    public Object immediately(ImmediatelyPayAbilityServiceReqBo reqBo){
        return immediatelyPayAbilityService.dealPay(reqBo) ;
    }
    @RequestMapping(value = "/query" , method = RequestMethod.POST)
    @ResponseBody
    public Object query (ExternalQueryAbilityReqBo reqBo){
        return externalQueryAbilitySerive.dealQuery(reqBo);
    }
    @RequestMapping(value = "/refund", method = RequestMethod.POST)
    @ResponseBody
    public Object dealRfund(RefundAbilityServiceReqBo reqBo) {
        return refundAbilityService.dealRefund(reqBo);
    }
    @RequestMapping(value = "/native", method = RequestMethod.POST)
    @ResponseBody
    public Object nativePay(NativePayAbilityReqBo reqBo) {
        return nativePayAbilityService.dealPay(reqBo);
    }

    @RequestMapping(value = "/prepareOrder", method = RequestMethod.POST)
    @ResponseBody
    public Object prepareOrder (PrepareOrderAbilityServiceReqBo reqBo) {
        return prepareOrderAbilityService.dealOrder(reqBo);
    }

    @RequestMapping(value = "/unionPayOrderQuery", method = RequestMethod.POST)
    @ResponseBody
    public Object unionPayOrderQuery (UnionAcpPayQueryBusiReqBO reqBo) {
        return unionAcpPayQueryBusiService.query(reqBo);
    }

    /**
     * This is the only GET mapping here, so its request fields come from the query string and the
     * call can be made from a plain browser link.
     */
    @RequestMapping(value = "/unionPayFileTransfer", method = RequestMethod.GET)
    @ResponseBody
    public Object unionPayFileTransfer (UnionPayFileTransferBusiReqBO reqBo) {
        return unionPayFileTransferBusiService.dealUnionPayFileTransfer(reqBo);
    }

}
