/*
 * Exposes a POST endpoint, taking no body, that lists the ID and name of every business system. It
 * calls QueryInfoBusiSystemWebService with an empty request object and wraps the reply in a
 * PayCenterRspBo. The outer response code and description are copied from that reply, and
 * exceptions become a BusinessException.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConBusiSystemGetAllBusiSystemIdAndNameWebService")
public class ConBusiSystemGetAllBusiSystemIdAndNameWebServiceImpl implements ConBusiSystemGetAllBusiSystemIdAndNameWebService {

    private static final Logger log = LoggerFactory.getLogger(ConBusiSystemGetAllBusiSystemIdAndNameWebServiceImpl.class);

    @Autowired
    private QueryInfoBusiSystemWebService queryInfoBusiSystemWebService;

    @Override
    @PostMapping("getAllBusiSystemIdAndName")
    public PayCenterRspBo<QueryInfoBusiSystemWebRspBo> getAllBusiSystemIdAndName(){
        log.info("进入业务系统管理服务  ->  当前方法：获取所有业务系统的Id和名称");
        try {

            // No filter fields are set, so the query gets a freshly constructed request holding
            // only its default values.
            QueryInfoBusiSystemWebReqBo qryReqBo = new QueryInfoBusiSystemWebReqBo();

            QueryInfoBusiSystemWebRspBo qryRspBo = queryInfoBusiSystemWebService.queryAllInfoBusiSystemIdAndName(qryReqBo);

            PayCenterRspBo<QueryInfoBusiSystemWebRspBo> payCenterRspBo = new PayCenterRspBo<QueryInfoBusiSystemWebRspBo>();
            payCenterRspBo.setData(qryRspBo);
            // Status comes from the delegate, not from a fixed success code. If the delegate
            // returned null, this call would throw and end in the catch below.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e){
            // Any failure is rethrown with a fixed error code and the original message, so the
            // caller receives an exception rather than a response object.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
