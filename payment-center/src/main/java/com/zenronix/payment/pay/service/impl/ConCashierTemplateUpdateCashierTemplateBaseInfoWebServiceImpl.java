/*
 * Handles a POST that updates a cashier template's base information. The request is checked field
 * by field in a fixed order, and the first check that fails returns an envelope with code "8888"
 * and a description of that check, without calling the update service. Only when every check
 * passes is the request, possibly with its flag filled in, passed to
 * UpdateCashierWebService.updateCashier. That call's rspCode and rspName then become the
 * envelope's response code and description.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateUpdateCashierTemplateBaseInfoWebService")
public class ConCashierTemplateUpdateCashierTemplateBaseInfoWebServiceImpl implements ConCashierTemplateUpdateCashierTemplateBaseInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateUpdateCashierTemplateBaseInfoWebServiceImpl.class);

    @Autowired
    private UpdateCashierWebService updateCashierWebService;


    @PostMapping(value = "updateCashierTemplateBaseInfo")
    @Override
    public PayCenterRspBo<CashierTemplateBoStr> updateCashierTemplateBaseInfo(@RequestBody UpdateCashierWebReqBo reqBo) {
        log.info("进入收银台模板管理controller  ->  当前方法：修改收银台基本信息");
        try {
            // The envelope starts out as a failure, so each early return below only has to replace
            // the description.
            PayCenterRspBo<CashierTemplateBoStr> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("修改收银台模板的入参为空");
                return payCenterRspBo;
            }
            // Spring's StringUtils.isEmpty treats only null and "" as empty, so a blank value such
            // as " " passes this check and the similar ones below.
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
            if (StringUtils.isEmpty(reqBo.getFlag())) {
                //未传有效标识时默认为"1"
                reqBo.setFlag("1");
            } else {
                // Only "0" and "1" are accepted; a value such as "2" or "Y" stops here. Because
                // this check runs before the access-way check, a request with both a bad flag and
                // no access way reports the flag error.
                if (!reqBo.getFlag().equals("1") && !reqBo.getFlag().equals("0")) {
                    payCenterRspBo.setRespDesc("传入的收银台有效标识不符合规范");
                    return payCenterRspBo;
                }
            }
            if (StringUtils.isEmpty(reqBo.getReqWay())) {
                payCenterRspBo.setRespDesc("收银台模板接入方式不能为空");
                return payCenterRspBo;
            }
            // The service result is read without a null check; a null return raises an exception
            // that the catch block below wraps.
            CashierTemplateBoStr qryRspBo = updateCashierWebService.updateCashier(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
