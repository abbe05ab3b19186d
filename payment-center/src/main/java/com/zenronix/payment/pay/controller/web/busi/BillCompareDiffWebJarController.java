/*
 * Forwards a POST to /webjars/payweb/pay/rest/billCompareDiff/queryCompareDiff to the
 * comparison-difference query service and returns its paged PayPageRspBo unchanged, like
 * BillCompareDiffWebController under another prefix.
 */
package com.zenronix.payment.pay.controller.web.busi;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCompareDiffQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareDiffQueryWebRspBo;
import com.zenronix.payment.pay.web.service.ConBillCompareDiffCompareDiffQueryWebService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/webjars/payweb/pay/rest/billCompareDiff")
public class BillCompareDiffWebJarController {

    @Autowired
    private ConBillCompareDiffCompareDiffQueryWebService conBillCompareDiffCompareDiffQueryWebService;
    
    @RequestMapping(value = "/queryCompareDiff" , method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<BillCompareDiffQueryWebRspBo>> CompareDiffQuery(BillCompareDiffQueryWebReqBo reqBo) {
        // reqBo, bound from request parameters, is passed on without checks, and any exception
        // from the service propagates to the caller.
        return conBillCompareDiffCompareDiffQueryWebService.CompareDiffQuery(reqBo);
    }
    
    
}
