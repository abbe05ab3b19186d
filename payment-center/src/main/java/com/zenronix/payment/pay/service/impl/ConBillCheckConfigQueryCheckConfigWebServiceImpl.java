/*
 * Exposes a POST endpoint that returns one page of reconciliation configuration records. It
 * normalises the page number, logs the request as JSON, asks
 * BillCheckConfigQueryWebService.getListWithPage for the page and wraps it in a PayPageRspBo
 * marked 0000. There is no try/catch here, so exceptions from the delegate propagate to the caller
 * unchanged.
 */
package com.zenronix.payment.pay.service.impl;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.BillCheckConfigQueryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.BillCheckConfigQueryWebRspBo;
import com.zenronix.payment.pay.web.service.BillCheckConfigQueryWebService;
import com.zenronix.payment.pay.web.service.ConBillCheckConfigQueryCheckConfigWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBillCheckConfigQueryCheckConfigWebService")
public class ConBillCheckConfigQueryCheckConfigWebServiceImpl implements ConBillCheckConfigQueryCheckConfigWebService {
    private static final Logger log = LoggerFactory.getLogger(ConBillCheckConfigQueryCheckConfigWebServiceImpl.class);

    @Autowired
    private BillCheckConfigQueryWebService billCheckConfigQueryWebService;

    /**
     * 对账配置查询接口
     */
    @Override
    @PostMapping(value = "queryCheckConfig")
    public PayPageRspBo<RspPage<BillCheckConfigQueryWebRspBo>> queryCheckConfig(@RequestBody BillCheckConfigQueryWebReqBo reqBo){
        log.info("进入对账配置服务 -> 对账配置查询（分页）服务");
        // A page number of 0 is rewritten to 1 before logging and querying, so a request with
        // pageNo 0 returns the same page as pageNo 1. Other values, including negatives, pass
        // through unchanged.
        if(reqBo.getPageNo()==0){
            reqBo.setPageNo(1);
        }
        log.info("入参 ："+ JSON.toJSONString(reqBo));
        RspPage <BillCheckConfigQueryWebRspBo> retBo = billCheckConfigQueryWebService.getListWithPage(reqBo);
        PayPageRspBo<RspPage<BillCheckConfigQueryWebRspBo>> queryCheckConfigRspBo = new PayPageRspBo<>();
        // The code is set to 0000 on every normal return, whatever the delegate returned,
        // including null.
        queryCheckConfigRspBo.setData(retBo);
        queryCheckConfigRspBo.setRespCode("0000");
        queryCheckConfigRspBo.setRespDesc("成功");
        return queryCheckConfigRspBo;
    }
}
