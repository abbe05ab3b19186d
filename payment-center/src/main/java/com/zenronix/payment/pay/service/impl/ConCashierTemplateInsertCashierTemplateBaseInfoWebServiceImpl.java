/*
 * Handles a POST that creates a cashier template. It validates the request body in a fixed order,
 * and the first failing rule returns an envelope with code "8888" and a description naming the
 * field. When all checks pass, it calls the injected add service and copies that service's code,
 * description and reply into the envelope. Any exception is rethrown as a BusinessException
 * carrying the original message.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.AddCashierServiceReqBo;
import com.zenronix.payment.pay.web.bo.rsp.AddCashierServiceRsqBo;
import com.zenronix.payment.pay.web.service.AddCashierBusiService;
import com.zenronix.payment.pay.web.service.ConCashierTemplateInsertCashierTemplateBaseInfoWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收银台模板管理 -> 功能服务层
 * 新增收银台信息
 */
@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConCashierTemplateInsertCashierTemplateBaseInfoWebService")
public class ConCashierTemplateInsertCashierTemplateBaseInfoWebServiceImpl implements ConCashierTemplateInsertCashierTemplateBaseInfoWebService {

    private static final Logger log = LoggerFactory.getLogger(ConCashierTemplateInsertCashierTemplateBaseInfoWebServiceImpl.class);

    /**
     * Add service that performs the insert once validation succeeds; its reply fills the envelope.
     */
    @Autowired
    private AddCashierBusiService addCashierBusiService;

    /**
     * 新增收银台模板信息
     *
     * @param reqBo 入参
     */
    @PostMapping("insertCashierTemplateBaseInfo")
    public PayCenterRspBo<AddCashierServiceRsqBo> insertCashierTemplateBaseInfo (@RequestBody AddCashierServiceReqBo reqBo) {
        log.info("进入收银台模板管理服务  ->  当前方法：新增收银台基本信息");
        try {
            PayCenterRspBo<AddCashierServiceRsqBo> payCenterRspBo = new PayCenterRspBo<>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // The default failure code is set before this check, so every early return below
            // shares "8888" and differs only in description.
            if(reqBo == null) {
                payCenterRspBo.setRespDesc("新增收银台模板的入参为空");
                return payCenterRspBo;
            }
            // Name and URL only have to be non-null and non-empty; their content is not checked.
            if(StringUtils.isEmpty(reqBo.getCashierTemplateName())) {
                payCenterRspBo.setRespDesc("收银台模板名称不能为空");
                return payCenterRspBo;
            }
            if(StringUtils.isEmpty(reqBo.getCashierTemplateUrl())) {
                payCenterRspBo.setRespDesc("收银台模板url不能为空");
                return payCenterRspBo;
            }
            // A missing flag defaults to "1". A supplied flag is compared without trimming, so "
            // 1" is rejected, even though the business-system update accepts padded values.
            if(StringUtils.isEmpty(reqBo.getFlag())){
                reqBo.setFlag("1");
            }else if(!reqBo.getFlag().equals("1")
                    && !reqBo.getFlag().equals("0")){
                payCenterRspBo.setRespDesc("传入的收银台有效标识不符合规范");
                return payCenterRspBo;
            }
            // The access method only has to be non-empty; no set of allowed values is enforced
            // here.
            if(StringUtils.isEmpty(reqBo.getReqWay())){
                payCenterRspBo.setRespDesc("收银台模板接入方式不能为空");
                return payCenterRspBo;
            }

            if(StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }

            // The reply's code and description replace the default failure values, so the service
            // decides the final outcome.
            AddCashierServiceRsqBo qryRspBo = addCashierBusiService.addCashier(reqBo);
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
