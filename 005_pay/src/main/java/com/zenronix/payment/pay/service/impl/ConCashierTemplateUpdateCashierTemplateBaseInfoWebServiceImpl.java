/*
 * Exposes a POST endpoint that updates a cashier template's base information after checking the
 * request body field by field. The wrapper response starts as failure (8888, 失败). Each failed
 * check only rewrites the description and returns at once, so the first missing or invalid field
 * decides the message. Only when every check passes is the request, with its flag possibly
 * defaulted, sent to UpdateCashierWebService.updateCashier. That result's rspCode and rspName then
 * replace the failure code and text. Exceptions are rethrown as BusinessException with the
 * original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.CashierTemplateBoStr;
import com.zenronix.payment.pay.web.bo.req.UpdateCashierWebReqBo;
import com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateBaseInfoWebService;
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
 * 修改收银台模板基本信息 通用服务
 * 用来更新收银台模板基本信息
 */

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateBaseInfoWebService")
public class ConCashierTemplateUpdateCashierTemplateBaseInfoWebServiceImpl implements ConCashierTemplateUpdateCashierTemplateBaseInfoWebService {
    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateUpdateCashierTemplateBaseInfoWebServiceImpl.class);
    @Autowired
    private UpdateCashierWebService updateCashierWebService;

    @PostMapping("updateCashierTemplateBaseInfo")
    public PayCenterRspBo<CashierTemplateBoStr> updateCashierTemplateBaseInfo(@RequestBody UpdateCashierWebReqBo reqBo) {
        log.info("进入收银台模板管理controller  ->  当前方法：修改收银台基本信息");
        try {
            PayCenterRspBo<CashierTemplateBoStr> payCenterRspBo = new PayCenterRspBo<CashierTemplateBoStr>();
            // Failure is preset so that every early return below reports 8888 without setting the
            // code again; only the final path overwrites it.
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("修改收银台模板的入参为空");
                return payCenterRspBo;
            }
            // Checks run in a fixed order: template ID, name, URL, operator, flag, then access
            // way. For example, a request missing both name and URL reports only the name message.
            // StringUtils.isEmpty treats null and the empty string alike, but a string of spaces
            // passes.
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("修改收银台模板的模板ID为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getCashierTemplateName())) {
                payCenterRspBo.setRespDesc("收银台模板名称不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getCashierTemplateUrl())) {
                payCenterRspBo.setRespDesc("收银台模板url不能为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            // 有效标识：1 启用，0 停用，为空时默认启用
            if (StringUtils.isEmpty(reqBo.getFlag())) {
                // The default is written back into the request object itself, so updateCashier
                // receives 1 rather than an empty flag.
                reqBo.setFlag("1");
            } else {
                // Only the exact strings 1 and 0 pass; for example "2" or " 1" returns the
                // invalid-flag message. Because this check runs before the access way check, a
                // request with a bad flag and no access way reports the flag.
                if (!reqBo.getFlag().equals("1") && !reqBo.getFlag().equals("0")) {
                    payCenterRspBo.setRespDesc("传入的收银台有效标识不符合规范");
                    return payCenterRspBo;
                }
            }
            if (StringUtils.isEmpty(reqBo.getReqWay())) {
                payCenterRspBo.setRespDesc("收银台模板接入方式不能为空");
                return payCenterRspBo;
            }
            CashierTemplateBoStr qryRspBo = updateCashierWebService.updateCashier(reqBo);
            payCenterRspBo.setData(qryRspBo);
                // Once local checks pass, the code and description come from the update result, so
                // a downstream failure code appears in the body rather than as an exception.
                payCenterRspBo.setRespCode(qryRspBo.getRspCode());
                payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
