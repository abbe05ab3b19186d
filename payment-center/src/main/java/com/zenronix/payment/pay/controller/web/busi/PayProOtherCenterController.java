/*
 * Forwards two POST routes under /webjars/payweb/pay/rest/othercenter to one injected
 * PayProOtherCenterService. It binds PayProOtherCenterReqBo from request parameters and returns
 * the service's PayCenterRspBo unchanged.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.PayProOtherCenterReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayProOtherCenterRspBo;
import com.zenronix.payment.pay.web.service.PayProOtherCenterService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/webjars/payweb/pay/rest/othercenter")
public class PayProOtherCenterController {

    @Autowired
    private PayProOtherCenterService payProOtherCenterService;

    /**
     * Served by the method transUms although the route ends in umc. Both routes take and return
     * the same types and differ only in the service method called.
     */
    @RequestMapping(value = "/trans/umc", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<PayProOtherCenterRspBo> transUms(PayProOtherCenterReqBo reqBo) {
        return payProOtherCenterService.transUms(reqBo);
    }

    @RequestMapping(value = "/trans/fsc", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<PayProOtherCenterRspBo> tranFsc(PayProOtherCenterReqBo reqBo) {
        return payProOtherCenterService.tranFsc(reqBo);
    }

}
