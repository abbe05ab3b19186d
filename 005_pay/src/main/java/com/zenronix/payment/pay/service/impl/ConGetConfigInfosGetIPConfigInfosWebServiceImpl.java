/*
 * Exposes a POST endpoint, taking no request body, that returns IP configuration information from
 * GetIPConfigInfosBusiService. The business result object is returned itself rather than wrapped.
 * Before that, its rspCode and rspName are copied into its own respCode and respDesc fields.
 * Errors are logged with their stack trace and rethrown as BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.busi.GetIPConfigInfosBusiService;
import com.zenronix.payment.pay.busi.bo.GetIPConfigInfosBusiRspBO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConGetConfigInfosGetIPConfigInfosWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取IP配置信息 Web服务
 */

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConGetConfigInfosGetIPConfigInfosWebService")
public class ConGetConfigInfosGetIPConfigInfosWebServiceImpl implements ConGetConfigInfosGetIPConfigInfosWebService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ConGetConfigInfosGetIPConfigInfosWebServiceImpl.class);

    @Autowired
    private GetIPConfigInfosBusiService getIPConfigInfosBusiService;

    @PostMapping("getIPConfigInfos")
    public GetIPConfigInfosBusiRspBO getIPConfigInfos() {
        GetIPConfigInfosBusiRspBO rspBO;
        LOGGER.info("进入获取配置信息服务");
        try {
            rspBO = getIPConfigInfosBusiService.getIPConfigInfos();
            // Within one object, the downstream rspCode/rspName are mirrored into
            // respCode/respDesc, the pair the other endpoints in this package fill for the caller.
            rspBO.setRespCode(rspBO.getRspCode());
            rspBO.setRespDesc(rspBO.getRspName());
            return rspBO;
        } catch (Exception e) {
            // The full exception is logged here because the BusinessException that follows
            // receives only the message string.
            LOGGER.error(e.getMessage(), e);
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
