/*
 * Exposes a POST endpoint that pages through the request ways and cashiers already linked to one
 * business system. It requires a business-system ID, passes the request to
 * QueryBusiSystemRelReqwayCashierWebService, and wraps the returned RspPage in a PayPageRspBo. A
 * missing ID yields a failure response, and exceptions become a BusinessException.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBusiSystemQueryBusiSystemReqWayCashierWebService")
public class ConBusiSystemQueryBusiSystemReqWayCashierWebServiceImpl implements ConBusiSystemQueryBusiSystemReqWayCashierWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemQueryBusiSystemReqWayCashierWebServiceImpl.class);

    @Autowired
    private QueryBusiSystemRelReqwayCashierWebService queryBusiSystemRelReqwayCashierWebService;

    @Override
    @PostMapping("queryBusiSystemReqWayCashier")
    public PayPageRspBo<RspPage<QueryBusiSystemRelReqwayCashierWebRspBo>> queryBusiSystemReqWayCashier(@RequestBody QueryBusiSystemRelReqwayCashierWebReqBo reqBo){
        log.info("进入业务系统管理服务  ->  当前方法：查询业务系统已经关联的ReqWay、Cashier");
        try {
            PayPageRspBo<RspPage<QueryBusiSystemRelReqwayCashierWebRspBo>> payCenRspBo = new PayPageRspBo<RspPage<QueryBusiSystemRelReqwayCashierWebRspBo>>();
            // The response starts as failure 8888, which is replaced with 0000 only after the
            // query returns.
            payCenRspBo.setRespCode("8888");
            payCenRspBo.setRespDesc("失败");

            // There is no null check on the body, so a null reqBo makes this call throw a
            // NullPointerException, which the catch turns into a BusinessException.
            if(StringUtils.isEmpty(reqBo.getBusiId())){
                payCenRspBo.setRespCode("8888");
                payCenRspBo.setRespDesc("查询的业务系统id不能为空");
                return payCenRspBo;
            }

            RspPage<QueryBusiSystemRelReqwayCashierWebRspBo> qryRspBo = queryBusiSystemRelReqwayCashierWebService.queryBusiRelReqWayCashier(reqBo);

            payCenRspBo.setData(qryRspBo);
            // Success is fixed at 0000 once the query returns, whatever the page contains, instead
            // of being taken from the delegate.
            payCenRspBo.setRespCode("0000");
            payCenRspBo.setRespDesc("成功");

            return payCenRspBo;
        } catch (Exception e){
            // The wrapped exception keeps only the original message, under a fixed error code.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
