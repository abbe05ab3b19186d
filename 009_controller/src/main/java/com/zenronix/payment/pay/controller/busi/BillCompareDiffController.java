/*
 * Exposes one POST endpoint, /pay/rest/billCompareDiff/queryCompareDiff, that forwards
 * parameter-bound query criteria to an HSF remote service and returns its paged list of bill
 * comparison differences unchanged.
 */
package com.zenronix.payment.pay.controller.busi;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCompareDiffQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareDiffQueryWebRspBo;
import com.zenronix.payment.pay.web.service.ConBillCompareDiffCompareDiffQueryWebService;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/pay/rest/billCompareDiff")
public class BillCompareDiffController {
    /**
     * This remote HSF proxy is the handler's only dependency.
     */
    @HSFConsumer(serviceVersion = "2.0-SNAPSHOT", serviceGroup = "PAY_GROUP_LOCAL")
    private ConBillCompareDiffCompareDiffQueryWebService conBillCompareDiffCompareDiffQueryWebService;

    @RequestMapping(value = "/queryCompareDiff", method = RequestMethod.POST)
    @ResponseBody
    public PayPageRspBo<RspPage<BillCompareDiffQueryWebRspBo>> CompareDiffQuery(BillCompareDiffQueryWebReqBo reqBo) {
        // No validation or paging defaults are applied here; the bound request goes to the service
        // as received.
        return conBillCompareDiffCompareDiffQueryWebService.CompareDiffQuery(reqBo);
    }
}
