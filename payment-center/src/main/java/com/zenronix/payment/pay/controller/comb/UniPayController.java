/*
 * Serves POST /pay/rest/pay/uniPay by handing the bound unified-payment request to the combined
 * payment service and returning its response as the body.
 */
package com.zenronix.payment.pay.controller.comb;

import com.zenronix.payment.pay.comb.UniPayCombService;
import com.zenronix.payment.pay.comb.bo.UniPayCombReqBO;
import com.zenronix.payment.pay.comb.bo.UniPayCombRspBO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 统一支付
 */
@RestController
@RequestMapping("/pay/rest/pay")
public class UniPayController {

    private static final Logger logger = LoggerFactory.getLogger(UniPayController.class);

    @Autowired
    private UniPayCombService uniPayCombService;

    @RequestMapping(value="/uniPay", method = RequestMethod.POST)
    @ResponseBody
    public UniPayCombRspBO uniPay(UniPayCombReqBO req) {

        logger.info("进入统一支付controller：" + req);

        try {
            return uniPayCombService.dealUniPay(req);
        } catch (BusinessException e) {
            // Business exceptions pass through untouched, and no error log entry is written for
            // them here.
            throw e;
        } catch (Exception e) {
            logger.error("统一支付异常", e);
            // Any other failure is logged with its stack trace, then rethrown as a
            // BusinessException that carries the interface-service code and the original message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
