/*
 * Exposes a POST endpoint for paged queries of business systems. The request body goes unchanged
 * to QueryInfoBusiSystemWebService, and the returned RspPage is wrapped in a PayPageRspBo. No
 * fields are checked here, so paging and filter handling rest entirely with the delegate.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebBo;
import com.zenronix.payment.pay.web.service.ConBusiSystemGetBusiSystemInfoWebService;
import com.zenronix.payment.pay.web.service.QueryInfoBusiSystemWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBusiSystemGetBusiSystemInfoWebService")
public class ConBusiSystemGetBusiSystemInfoWebServiceImpl implements ConBusiSystemGetBusiSystemInfoWebService{

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemGetBusiSystemInfoWebServiceImpl.class);

    @Autowired
    private QueryInfoBusiSystemWebService queryInfoBusiSystemWebService;

    /**
     * 分页查询业务系统
     */
    @Override
    @PostMapping("getBusiSystemInfo")
    public PayPageRspBo<RspPage<QueryInfoBusiSystemWebBo>> getBusiSystemInfo(@RequestBody QueryInfoBusiSystemWebReqBo reqBo){
        log.info("进入业务系统管理服务  ->  当前方法：分页查询业务系统信息");
        try {
            RspPage<QueryInfoBusiSystemWebBo> retBo = queryInfoBusiSystemWebService.queryInfoBusiSystem(reqBo);
            PayPageRspBo<RspPage<QueryInfoBusiSystemWebBo>> payCenterRspBo = new PayPageRspBo<RspPage<QueryInfoBusiSystemWebBo>>();
            payCenterRspBo.setData(retBo);
            // The code is fixed at 0000 whenever the query returns without throwing, even if the
            // page is empty or null, so failures surface only through the catch.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");

            return payCenterRspBo;
        } catch (Exception e){
            // Exceptions from the delegate become a BusinessException with a fixed code and the
            // original message, so no PayPageRspBo is returned on failure.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
