/*
 * Exposes a parameterless POST endpoint that returns the complete MERCHANT_FLAG dictionary list,
 * read through the shared code-list query service and wrapped in the pay-center response envelope.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantFlagWebService;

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
        +".web.service.ConPCodeListGetMerchantFlagWebService")
public class ConPCodeListGetMarchantFlagWebServiceImpl implements ConPCodeListGetMerchantFlagWebService {
    /**
     * The path comes from the interface name, not the class name:
     * PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPCodeListGetMerchantFlagWebService/getMerchantFlag.
     */
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetMarchantFlagWebServiceImpl.class);
    /**
     * Field injection supplies the query service, and every lookup and status the endpoint returns
     * comes from this service.
     */
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * 翻译商户状态
     */
    @Override
    @PostMapping(value = "getMerchantFlag")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getMerchantFlag() {
        log.info("进入数据字典表管理服务 " + " ->  " + "当前方法：翻译商户状态");
        try{
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The same type code backs the approve-and-reject endpoint, but this endpoint returns
            // every entry without narrowing the list.
            qryReqBo.setTypeCode("MERCHANT_FLAG");

            // The result is not checked here, so any status the service reports is passed straight
            // through.
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);

            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // The top-level code and description mirror the inner response's code and name.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        }catch (Exception e){
            // Any exception is rethrown as a BusinessException with a fixed error key, and only
            // the original message is kept.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
