/*
 * Exposes a parameterless POST endpoint that reads the TEMPLATE_FLAG dictionary entries through
 * the shared code-list query service and wraps the result, unchanged, in the pay-center response
 * envelope.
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
        + ".web.service.ConPCodeListGetCashierTemplateFlagWebService")
public class ConPCodeListGetCashierTemplateFlagWebServiceImpl implements ConPCodeListGetCashierTemplateFlagWebService {
    /**
     * Requests map to
     * PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConPCodeListGetCashierTemplateFlagWebService/getCashierTemplateFlag,
     * built from the mapping string above.
     */
    private static final Logger log = LoggerFactory.getLogger(ConPCodeListGetCashierTemplateFlagWebServiceImpl.class);

    /**
     * This field is injected by Spring and is the endpoint's sole collaborator, which means that
     * whatever entries and status this service returns are exactly what the client receives.
     */
    @Autowired
    private QueryCodeListByTypecodeService queryCodeListByTypecodeService;

    /**
     * 翻译收银台模板有效标识
     */
    @Override
    @PostMapping(value = "getCashierTemplateFlag")
    public PayCenterRspBo<QueryCodeListByTypecodeRspBo> getCashierTemplateFlag() {
        log.info("进入数据字典表管理服务 " + " ->  " + "当前方法：翻译收银台模板有效标识");
        try {
            QueryCodeListByTypecodeReqBo qryReqBo = new QueryCodeListByTypecodeReqBo();
            // The fixed type code is the only value set on the request, so the lookup does not
            // vary by caller.
            qryReqBo.setTypeCode("TEMPLATE_FLAG");

            // No status check happens at this point, and a non-success result is still wrapped and
            // returned normally.
            QueryCodeListByTypecodeRspBo qryRspBo = queryCodeListByTypecodeService.queryPCodeListMethod(qryReqBo);

            PayCenterRspBo<QueryCodeListByTypecodeRspBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setData(qryRspBo);
            // Copying the inner code and name to the envelope keeps both levels of the response
            // reporting the same outcome.
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());

            return payCenterRspBo;
        } catch (Exception e) {
            // Exceptions from the lookup or the wrapping steps are converted into a
            // BusinessException with a fixed error key, keeping only the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
