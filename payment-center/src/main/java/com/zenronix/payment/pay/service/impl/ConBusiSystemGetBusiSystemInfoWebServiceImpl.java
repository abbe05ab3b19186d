/*
 * Exposes an HTTP POST endpoint for paged queries of business system records. The request body
 * goes unchecked to the injected query service, and the returned page is wrapped in a
 * PayPageRspBo. Exceptions are rethrown as BusinessException with the original message.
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 分页查询业务系统信息
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemGetBusiSystemInfoWebService")
public class ConBusiSystemGetBusiSystemInfoWebServiceImpl implements ConBusiSystemGetBusiSystemInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemGetBusiSystemInfoWebServiceImpl.class);

    @Autowired
    private QueryInfoBusiSystemWebService queryInfoBusiSystemWebService;


    @Override
    @PostMapping("getBusiSystemInfo")
    public PayPageRspBo<RspPage<QueryInfoBusiSystemWebBo>> getBusiSystemInfo(@RequestBody QueryInfoBusiSystemWebReqBo reqBo) {
        log.info("进入业务系统管理服务  ->  当前方法：分页查询业务系统信息");

        try {
            // There is no null or field check here, so the paging and filter values in reqBo are
            // interpreted entirely by the query service.
            RspPage<QueryInfoBusiSystemWebBo> retBo = queryInfoBusiSystemWebService.queryInfoBusiSystem(reqBo);

            PayPageRspBo<RspPage<QueryInfoBusiSystemWebBo>> payCenterRspBo = new PayPageRspBo<>();
            payCenterRspBo.setData(retBo);
            // The code is fixed at "0000" rather than read from the result, so any call that
            // returns without throwing reports success, even with a null or empty page.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");

            return payCenterRspBo;
        }catch (Exception e){

            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());

        }
    }
}
