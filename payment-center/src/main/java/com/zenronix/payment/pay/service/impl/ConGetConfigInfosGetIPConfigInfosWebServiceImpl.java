/*
 * Exposes a POST endpoint, with no request body, that fetches configuration information from
 * GetIPConfigInfosBusiService. It returns that business object directly instead of wrapping it in
 * a PayCenterRspBo envelope. Before returning, it copies the object's rspCode and rspName into
 * respCode and respDesc on the same object, so both field pairs carry the same status.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.busi.GetIPConfigInfosBusiService;
import com.zenronix.payment.pay.busi.bo.GetIPConfigInfosBusiRspBO;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.service.ConGetConfigInfosGetIPConfigInfosWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConGetConfigInfosGetIPConfigInfosWebService")
public class ConGetConfigInfosGetIPConfigInfosWebServiceImpl implements ConGetConfigInfosGetIPConfigInfosWebService {

    private final static Logger LOGGER = LoggerFactory.getLogger(ConGetConfigInfosGetIPConfigInfosWebServiceImpl.class);


    @Autowired
    private GetIPConfigInfosBusiService getIPConfigInfosBusiService;

    /**
     * @return com.zenronix.payment.pay.busi.bo.GetIPConfigInfosBusiRspBO
     * 获取配置信息服务
     */
    @PostMapping(value = "getIPConfigInfos")
    @Override
    public GetIPConfigInfosBusiRspBO getIPConfigInfos() {
        LOGGER.info("进入获取配置信息服务");
        try {
            GetIPConfigInfosBusiRspBO rspBO = getIPConfigInfosBusiService.getIPConfigInfos();
            // A null result from the service makes this line throw, and the catch block logs and
            // wraps that failure.
            rspBO.setRespCode(rspBO.getRspCode());
            rspBO.setRespDesc(rspBO.getRspName());
            return rspBO;
        } catch (Exception e) {
            // Here the failure is logged with its stack trace before being rethrown as a
            // BusinessException that carries only the message.
            LOGGER.error(e.getMessage(), e);
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
