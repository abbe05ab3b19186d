/*
 * Exposes a parameterless POST endpoint that fetches the dictionary entries stored under the type
 * code BUSI_SYSTEM_ENCRYPT through the shared code-list query service and returns them unchanged
 * in the pay-center response envelope.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemEncryptWebService;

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
@RequestMapping("PAY_GROUP_LOCAL" + "/" + "2.0-SNAPSHOT" + "/" + "com.zenronix.payment.pay"
        + ".web.service.ConPCodeListGetBusiSystemEncryptWebService")
public class ConPCodeListGetBusiSystemEncryptWebServiceImpl implements ConPCodeListGetBusiSystemEncryptWebService {
    /**
     * Requests map to
     * PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPCodeListGetBusiSystemEncryptWebService/getBusiSystemEncrypt;
     * the path comes from that string, not from the class name.
     */
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetBusiSystemEncryptWebServiceImpl.class);

    /**
     * This field is injected by Spring and is the only dependency the endpoint uses, so filtering,
     * ordering and data access all live behind this service.
     */
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * 翻译业务系统报文是否加密
     */
    @Override
    @PostMapping(value = "getBusiSystemEncrypt")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getBusiSystemEncrypt() {
        log.info("进入数据字典表管理服务 " + " ->  " + "当前方法：翻译业务系统报文是否加密");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The type code is the only criterion sent to the query, because the method takes no
            // parameters and nothing from the request reaches the lookup.
            qryReqBo.setTypeCode("BUSI_SYSTEM_ENCRYPT");

            // The result is not checked here, and its list and status are passed on exactly as
            // returned.
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);

            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // The top-level code and description mirror the inner response's code and name, so a
            // client can read the outcome from either level.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Any failure inside the try is rethrown as a BusinessException carrying a fixed error
            // key and only the message of the original exception.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
