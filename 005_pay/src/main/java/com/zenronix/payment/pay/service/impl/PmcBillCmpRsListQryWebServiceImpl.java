/*
 * Publishes one Spring bean, registered by name and also acting as a REST controller, whose single
 * POST handler qryBillCmpRsList binds the JSON request body into its request object and answers
 * with a RspPage of result objects.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.PmcBillCmpRsListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.PmcBillCmpRsListQryWebRspBO;
import com.zenronix.payment.pay.web.service.PmcBillCmpRsListQryWebService;

import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The RequestMapping path, built from the group, version and interface name, is the prefix of the
 * qryBillCmpRsList route.
 */
@Service("pmcBillCmpRsListQryWebService")
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.PmcBillCmpRsListQryWebService")
public class PmcBillCmpRsListQryWebServiceImpl implements PmcBillCmpRsListQryWebService {

    @PostMapping(value = "qryBillCmpRsList")
    public RspPage<PmcBillCmpRsListQryWebRspBO> qryBillCmpRsList(@RequestBody PmcBillCmpRsListQryWebReqBO req) {
        return null;
    }

}
