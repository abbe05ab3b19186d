/*
 * Serves POST /pay/rest/receive/qrCode. It forwards the bound request to the QR-code ability
 * service and returns that service's response object as the body. Every exception, business ones
 * included, is rewrapped into a BusinessException with the interface-service error code, and
 * nothing is logged on failure.
 */
package com.zenronix.payment.pay.controller.comb;

import com.zenronix.payment.pay.ability.ReceiveQrCodeAbilityService;
import com.zenronix.payment.pay.ability.bo.ReceiveQrCodeAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ReceiveQrCodeAbilityRspBo;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 获取支付机构二维码链接
 */
@RestController
@RequestMapping("/pay/rest/receive")
public class ReceiveQrCodeController {

    private static final Logger logger = LoggerFactory.getLogger(ReceiveQrCodeController.class);

    @Autowired
    private ReceiveQrCodeAbilityService receiveQrCodeAbilityService;

    @RequestMapping(value="/qrCode", method = RequestMethod.POST)
    @ResponseBody
    public ReceiveQrCodeAbilityRspBo orderQuery(ReceiveQrCodeAbilityReqBo req) {

        logger.info("进入获取支付机构二维码链接controller：" + req);

        try {
            return receiveQrCodeAbilityService.dealReceiveQrCode(req);
        } catch (Exception e) {
            // Only the caught exception's message is kept. A BusinessException's own code and the
            // original stack trace are not carried into the new exception.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
