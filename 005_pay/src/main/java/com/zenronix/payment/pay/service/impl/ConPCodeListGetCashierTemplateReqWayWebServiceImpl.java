/*
 * Exposes a parameterless POST endpoint that fetches the dictionary entries stored under the type
 * code BUSI_SYSTEM_REQ_WAY through the shared code-list query service and returns them unchanged
 * in the pay-center response envelope.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateReqWayWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 类描述：数据字典服务
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL"+"/"+"2.0-SNAPSHOT"+"/"+"com.zenronix.payment.pay"
        +".web.service.ConPCodeListGetCashierTemplateReqWayWebService")
public class ConPCodeListGetCashierTemplateReqWayWebServiceImpl implements ConPCodeListGetCashierTemplateReqWayWebService {
    /**
     * Requests map to
     * PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateReqWayWebService/getCashierTemplateReqWay,
     * built from the mapping string above.
     */
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetCashierTemplateReqWayWebServiceImpl.class);
    /**
     * Spring injects this service, which supplies every entry and status that the endpoint
     * returns, and the endpoint has no other collaborator.
     */
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * 翻译收银台模板接入方式
     */
    @Override
    @PostMapping(value = "getCashierTemplateReqWay")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateReqWay() {
        log.info("进入数据字典表管理服务 " + " ->  " + "当前方法：翻译收银台模板接入方式");
        try{
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The type code queried here is BUSI_SYSTEM_REQ_WAY, and it is the only criterion the
            // request carries.
            qryReqBo.setTypeCode("BUSI_SYSTEM_REQ_WAY");

            // The response is passed through without any filtering or status check, so an empty or
            // failed lookup still reaches the client.
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);

            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // The envelope's code and description come from the inner response's code and name, so
            // both levels report the same result.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e){
            // Any exception raised above is replaced by a BusinessException that has a fixed error
            // key and carries only the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
