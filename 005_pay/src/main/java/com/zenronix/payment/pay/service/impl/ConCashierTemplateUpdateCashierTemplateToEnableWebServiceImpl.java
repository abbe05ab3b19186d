/*
 * Exposes a POST endpoint that enables a cashier template, built the same way as the disable
 * endpoint but calling UpdateCashierWebService.enableCashier. The wrapper starts as failure (8888,
 * 失败) and is returned early with a description when the body is null, the template ID is empty, or
 * the operator ID is empty. A request that passes goes unchanged to enableCashier. Its
 * BaseRspInfoBO is returned as data, with its rspCode and rspName as the response code and
 * description. Exceptions are rethrown as BusinessException with the original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.UpdateCashierWebReqBo;
import com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateToEnableWebService;
import com.zenronix.payment.pay.web.service.UpdateCashierWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 启用收银台模板  通用服务
 */

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateToEnableWebService")
public class ConCashierTemplateUpdateCashierTemplateToEnableWebServiceImpl implements ConCashierTemplateUpdateCashierTemplateToEnableWebService {
    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateUpdateCashierTemplateToEnableWebServiceImpl.class);
    @Autowired
    private UpdateCashierWebService updateCashierWebService;

    @PostMapping("updateCashierTemplateToEnable")
    public PayCenterRspBo<BaseRspInfoBO> updateCashierTemplateToEnable(@RequestBody UpdateCashierWebReqBo reqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：停用收银台模板");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<BaseRspInfoBO>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // The null-body and missing-ID descriptions here use the modify-template wording, and
            // each is returned under the preset 8888 code.
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("修改收银台模板的入参为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("修改收银台模板的模板ID为空");
                return payCenterRspBo;
            }
            // The operator check runs last, so a request missing both template ID and operator
            // reports only the template ID message.
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            // This handler sets no flag on the request before passing it on; it only checks that
            // the ID and operator are present.
            BaseRspInfoBO qryRspBo = updateCashierWebService.enableCashier(reqBo);
            payCenterRspBo.setData(qryRspBo);
                // The final code and description are taken from enableCashier's result, replacing
                // the preset failure pair.
                payCenterRspBo.setRespCode(qryRspBo.getRspCode());
                payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
