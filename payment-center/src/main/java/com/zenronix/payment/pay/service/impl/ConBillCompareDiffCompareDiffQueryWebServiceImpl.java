/*
 * Exposes a POST endpoint that returns one page of reconciliation difference records. It rewrites
 * a page number of 0 to 1, logs the request as JSON, delegates to
 * BillCompareDiffQueryWebService.queryListWithPage and wraps the page in a PayPageRspBo marked
 * 0000. Exceptions from the delegate are not caught here and propagate as thrown.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCompareDiffQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCompareDiffQueryWebRspBo;
import com.zenronix.payment.pay.web.service.BillCompareDiffQueryWebService;
import com.zenronix.payment.pay.web.service.ConBillCompareDiffCompareDiffQueryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillCompareDiffCompareDiffQueryWebService")
public class ConBillCompareDiffCompareDiffQueryWebServiceImpl implements ConBillCompareDiffCompareDiffQueryWebService {
    private static final Logger log = LoggerFactory.getLogger(ConBillCompareDiffCompareDiffQueryWebServiceImpl.class);

    @Autowired
    private BillCompareDiffQueryWebService billCompareDiffQueryWebService;

    /**
     * 对账差异查询接口
     */
    @Override
    @PostMapping(value = "CompareDiffQuery")
    public PayPageRspBo<RspPage<BillCompareDiffQueryWebRspBo>> CompareDiffQuery(@RequestBody BillCompareDiffQueryWebReqBo reqBo){
        log.info("进入对账差异服务 -> 对账差异查询（分页）服务");
        // pageNo 0 is treated as the first page: a request with pageNo 0 is logged and queried as
        // pageNo 1, while 2 stays 2 and negative values are not changed.
        if(reqBo.getPageNo()==0){
            reqBo.setPageNo(1);
        }
        log.info("入参："+ JSON.toJSONString(reqBo));
        RspPage <BillCompareDiffQueryWebRspBo> retBo = billCompareDiffQueryWebService.queryListWithPage(reqBo);
        PayPageRspBo<RspPage<BillCompareDiffQueryWebRspBo>> queryCompareDiffRespBo = new PayPageRspBo<>();
        // Success is set whenever the delegate returns, regardless of how many records the page
        // holds.
        queryCompareDiffRespBo.setData(retBo);
        queryCompareDiffRespBo.setRespCode("0000");
        queryCompareDiffRespBo.setRespDesc("成功");
        return queryCompareDiffRespBo;
    }
}
