/*
 * Handles a POST that disables a cashier template. Only two fields are required: the template ID
 * and the operator, checked in that order. The first missing field returns an envelope with code
 * "8888" and a matching description, and the service is not called. Otherwise the request goes to
 * UpdateCashierWebService.disableCashier, whose rspCode and rspName become the envelope's response
 * code and description, with the full result placed in data.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.UpdateCashierWebReqBo;
import com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateToDisableWebService;
import com.zenronix.payment.pay.web.service.UpdateCashierWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateToDisableWebService")
public class ConCashierTemplateUpdateCashierTemplateToDisableWebServiceImpl implements ConCashierTemplateUpdateCashierTemplateToDisableWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateUpdateCashierTemplateToDisableWebServiceImpl.class);

    @Autowired
    private UpdateCashierWebService updateCashierWebService;

    @PostMapping(value = "updateCashierTemplateToDisable")
    @Override
    public PayCenterRspBo<BaseRspInfoBO> updateCashierTemplateToDisable(@RequestBody UpdateCashierWebReqBo reqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：停用收银台模板");
        try {
            // The envelope starts as a failure so the early returns below only need to set a
            // description.
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("停用收银台模板的入参为空");
                return payCenterRspBo;
            }
            // Null or "" counts as missing, but a blank ID such as " " passes and reaches the
            // service.
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("停用收银台模板的模板ID为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            // The result is read without a null check; a null return becomes an exception that the
            // catch block wraps.
            BaseRspInfoBO qryRspBo = updateCashierWebService.disableCashier(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
