/*
 * Serves a POST endpoint that returns the request ways and cashiers linked to one business system
 * as a page inside a response carrying a code and message. A missing busiId is answered with code
 * 8888 without querying. Otherwise the lookup goes to the injected query service and its page is
 * returned with code 0000. Any exception is turned into a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryBusiSystemRelReqwayCashierWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryBusiSystemRelReqwayCashierWebRspBo;
import com.zenronix.payment.pay.web.service.ConBusiSystemQueryBusiSystemReqWayCashierWebService;
import com.zenronix.payment.pay.web.service.QueryBusiSystemRelReqwayCashierWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询业务系统已经关联的ReqWay、Cashier
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemQueryBusiSystemReqWayCashierWebService")
public class ConBusiSystemQueryBusiSystemReqWayCashierWebServiceImpl implements ConBusiSystemQueryBusiSystemReqWayCashierWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemQueryBusiSystemReqWayCashierWebServiceImpl.class);

    /**
     * Injected by type; the endpoint does no lookup itself and relies on this delegate for data
     * and paging.
     */
    @Autowired
    private QueryBusiSystemRelReqwayCashierWebService queryBusiSystemRelReqwayCashierWebService;
    @Override
    @PostMapping("queryBusiSystemReqWayCashier")
    public PayPageRspBo<RspPage<QueryBusiSystemRelReqwayCashierWebRspBo>> queryBusiSystemReqWayCashier(@RequestBody QueryBusiSystemRelReqwayCashierWebReqBo reqBo) {
        log.info("进入业务系统管理服务  ->  当前方法：查询业务系统已经关联的ReqWay、Cashier");

        try {
            PayPageRspBo<RspPage<QueryBusiSystemRelReqwayCashierWebRspBo>> payCenRspBo = new PayPageRspBo<>();
            // These failure defaults stand until the query succeeds.
            payCenRspBo.setRespCode("8888");
            payCenRspBo.setRespDesc("失败");

            // Only null or "" is rejected; a busiId of spaces goes on to the query.
            if (StringUtils.isEmpty(reqBo.getBusiId())){
                // The rejection keeps code 8888 but replaces the generic description, and data is
                // left unset.
                payCenRspBo.setRespCode("8888");
                payCenRspBo.setRespDesc("查询的业务系统id不能为空");
                return payCenRspBo;
            }

            // The whole request object is passed on, so every field of it, not only busiId,
            // reaches the delegate unchanged.
            RspPage<QueryBusiSystemRelReqwayCashierWebRspBo> qryRspBo = queryBusiSystemRelReqwayCashierWebService.queryBusiRelReqWayCashier(reqBo);

            payCenRspBo.setData(qryRspBo);
            // Success is fixed at 0000 whenever the query returns, even for an empty page.
            payCenRspBo.setRespCode("0000");
            payCenRspBo.setRespDesc("成功");

            return payCenRspBo;
        }catch (Exception e){
            // Any exception raised in the try block, including one from a null request body, ends
            // here. Only its message is passed to the BusinessException, under a fixed code
            // string.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }

    }
}
