/*
 * Looks up the dictionary entries of type "BUSI_SYSTEM_REQ_WAY" through
 * QueryCodeListByTypecodeService and returns them as they come, wrapped in a PayCenterRspBo. The
 * wrapper's code and description mirror the lookup's rspCode and rspName. Any exception, including
 * one from a null lookup result, ends as a BusinessException with "RSP_CODE_INTFCE_SERVICE_ERROR".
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <h4>收银台模板接入方式</h4>
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateReqWayWebService")
public class ConPCodeListGetCashierTemplateReqWayWebServiceImpl implements ConPCodeListGetCashierTemplateReqWayWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetCashierTemplateReqWayWebServiceImpl.class);
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * The full endpoint path is the class-level mapping plus "getCashierTemplateReqWay". The
     * method takes no parameters, so every call sends the same fixed type code.
     */
    @PostMapping("getCashierTemplateReqWay")
    @Override
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateReqWay() {
        log.info("进入数据字典表管理服务  ->  当前方法：翻译收银台模板接入方式");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            qryReqBo.setTypeCode("BUSI_SYSTEM_REQ_WAY");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // qryRspBo is read directly here, so a null result from the lookup throws
            // NullPointerException inside the try and is converted by the catch.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // The catch covers the lookup and the wrapping alike. Only e.getMessage() survives
            // into the new exception; the cause object itself is dropped.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
