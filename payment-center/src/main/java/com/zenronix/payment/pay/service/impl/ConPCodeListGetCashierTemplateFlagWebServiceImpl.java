/*
 * Answers a POST that has no body by looking up the dictionary entries of type "TEMPLATE_FLAG"
 * through QueryCodeListByTypecodeService and returning that result unchanged inside a
 * PayCenterRspBo. The wrapper's response code and description are copied from the lookup result,
 * and any exception raised on the way is rethrown as a BusinessException carrying
 * "RSP_CODE_INTFCE_SERVICE_ERROR".
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.busi.QueryCodeListByTypecodeService;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeReqBo;
import com.zenronix.payment.pay.busi.bo.QueryCodeListByTypecodeRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateFlagWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * <h4>收银台模板有效性</h4>
 **/
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateFlagWebService")
public class ConPCodeListGetCashierTemplateFlagWebServiceImpl implements ConPCodeListGetCashierTemplateFlagWebService {
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetCashierTemplateFlagWebServiceImpl.class);
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * Spring joins this path to the class-level mapping, so the endpoint is the class path
     * followed by "getCashierTemplateFlag", and no request body is read.
     */
    @PostMapping("getCashierTemplateFlag")
    @Override
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateFlag() {
        log.info("进入数据字典表管理服务  ->  当前方法：翻译收银台模板有效标识");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            qryReqBo.setTypeCode("TEMPLATE_FLAG");
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);
            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // The same object is also placed in data, so respCode and respDesc repeat its own code
            // and name. A null lookup result throws NullPointerException here, and the catch wraps
            // it.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Only the cause's message is handed to the BusinessException, so the original
            // exception object and its stack trace are not passed on from here.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
