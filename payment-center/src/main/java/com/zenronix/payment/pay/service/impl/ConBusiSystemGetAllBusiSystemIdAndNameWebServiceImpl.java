/*
 * Exposes a parameterless HTTP POST endpoint that lists the ID and name of business systems
 * through the injected query service. The endpoint performs no validation, so it has no preset
 * failure code. It sends a freshly built request to the service and wraps the result in the
 * response envelope, taking the code and description from that result. Exceptions are rethrown as
 * BusinessException with the original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.QueryInfoBusiSystemWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryInfoBusiSystemWebRspBo;
import com.zenronix.payment.pay.web.service.ConBusiSystemGetAllBusiSystemIdAndNameWebService;
import com.zenronix.payment.pay.web.service.QueryInfoBusiSystemWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取所有业务系统的Id和名称
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConBusiSystemGetAllBusiSystemIdAndNameWebService")
public class ConBusiSystemGetAllBusiSystemIdAndNameWebServiceImpl implements ConBusiSystemGetAllBusiSystemIdAndNameWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemGetAllBusiSystemIdAndNameWebServiceImpl.class);

    @Autowired
    private QueryInfoBusiSystemWebService queryInfoBusiSystemWebService;

    @Override
    @PostMapping("getAllBusiSystemIdAndName")
    public PayCenterRspBo<QueryInfoBusiSystemWebRspBo> getAllBusiSystemIdAndName() {
        log.info("进入业务系统管理服务  ->  当前方法：获取所有业务系统的Id和名称");

        try {
            // No field is set on this request, because the endpoint takes no body, so the query
            // service sees only the object's default values.
            QueryInfoBusiSystemWebReqBo qryReqBo = new QueryInfoBusiSystemWebReqBo();

            QueryInfoBusiSystemWebRspBo qryRspBo = queryInfoBusiSystemWebService.queryAllInfoBusiSystemIdAndName(qryReqBo);

            PayCenterRspBo<QueryInfoBusiSystemWebRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // The code is read from the service result, so a null result throws here and surfaces
            // as a BusinessException.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
