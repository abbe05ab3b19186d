/*
 * Handles one POST endpoint that deletes a cashier template along with its linked payment methods.
 * It rejects a null request, a missing template ID or a missing operator with code "8888" and a
 * reason. Otherwise it passes the request to the delete service and copies that service's code and
 * name into the wrapper. Any exception is rethrown as a BusinessException.
 */
package com.zenronix.payment.pay.controller.busi;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.DelCashierWebServiceReqBo;
import com.zenronix.payment.pay.web.service.DelCashierWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 收银台模板controller
 */
@RestController
@RequestMapping("/pay/rest/cashierTemplate")
public class CashierTemplateController {
    private static final Logger log = LoggerFactory.getLogger(CashierTemplateController.class);

    @Autowired
    private DelCashierWebService delCashierWebService;

    @RequestMapping(value = "/delCashierTemplate/baseInfoAndPayMethod", method = RequestMethod.POST)
    @ResponseBody
    public PayCenterRspBo<BaseRspInfoBO> delCashierTemplateBaseInfoAndPayMethod(DelCashierWebServiceReqBo reqBo) {
        log.info("进入收银台模板管理controller  ->  当前方法：删除收银台基本信息");
        try {
            PayCenterRspBo<BaseRspInfoBO> payCenterRspBo = new PayCenterRspBo<BaseRspInfoBO>();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            // The checks run in a fixed order: request, then template ID, then operator. The first
            // failure decides the message, so a request missing both IDs reports only the
            // template.
            if (reqBo == null) {
                payCenterRspBo.setRespDesc("删除收银台模板的入参为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getCashierTemplate())) {
                payCenterRspBo.setRespDesc("删除收银台模板的收银台模板ID为空");
                return payCenterRspBo;
            }
            if (StringUtils.isEmpty(reqBo.getOperId())) {
                payCenterRspBo.setRespDesc("操作者不能为空");
                return payCenterRspBo;
            }
            // The outcome comes from the service's own code rather than a fixed "0000", so the
            // service alone decides whether the delete counts as successful.
            BaseRspInfoBO qryRspBo = delCashierWebService.delCashierAndRelPayMethod(reqBo);
            // 删除结果
            payCenterRspBo.setData(qryRspBo);
            payCenterRspBo.setRespCode(qryRspBo.getRspCode());
            payCenterRspBo.setRespDesc(qryRspBo.getRspName());
            return payCenterRspBo;
        } catch (Exception e) {
            // Only the exception's message is carried into the BusinessException.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
