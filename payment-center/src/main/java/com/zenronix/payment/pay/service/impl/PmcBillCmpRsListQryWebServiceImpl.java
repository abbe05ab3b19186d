/*
 * Registers a REST controller with one POST handler, qryBillCmpRsList. It takes a request body and
 * returns null without reading the body.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.PmcBillCmpRsListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.PmcBillCmpRsListQryWebRspBO;
import com.zenronix.payment.pay.web.service.PmcBillCmpRsListQryWebService;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 系统平台=支付中心
 * 模块=商家对账Web服务<br/>
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.PmcBillCmpRsListQryWebService")
public class PmcBillCmpRsListQryWebServiceImpl implements PmcBillCmpRsListQryWebService {
    @PostMapping("qryBillCmpRsList")
    public RspPage<PmcBillCmpRsListQryWebRspBO> qryBillCmpRsList(@RequestBody PmcBillCmpRsListQryWebReqBO req) {
        return null;
    }
}
