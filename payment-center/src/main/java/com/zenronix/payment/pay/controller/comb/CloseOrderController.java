/*
 * Exposes POST /pay/rest/pay/closeOrder. It logs the bound request, hands it to the combined
 * close-order service and returns that service's response as the body. Business exceptions are
 * logged and rethrown unchanged. Any other exception is logged and wrapped in a BusinessException
 * that carries the interface-service error code and the original message.
 */
package com.zenronix.payment.pay.controller.comb;

import com.zenronix.payment.pay.comb.PayCloseOrderCombService;
import com.zenronix.payment.pay.comb.bo.CloseOrderCombReqBO;
import com.zenronix.payment.pay.comb.bo.CloseOrderCombRspBO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 关闭订单
 */
@RestController
@RequestMapping("/pay/rest/pay")
public class CloseOrderController {

    private static final Logger logger = LoggerFactory.getLogger(CloseOrderController.class);

    @Autowired
    private PayCloseOrderCombService payCloseOrderCombService;

    @RequestMapping(value = "/closeOrder", method = RequestMethod.POST)
    @ResponseBody
    public CloseOrderCombRspBO closeOrder(CloseOrderCombReqBO req) {

        // The request is concatenated into the message, so its toString output is what appears in
        // the log.
        logger.info("进入关闭订单controller：" + req);

        try {
            return payCloseOrderCombService.dealCloseOrder(req);
        } catch (BusinessException e) {
            logger.error("关闭订单失败", e);
            // The exception is rethrown as is, so the service's own code and message reach the
            // caller instead of the generic code used below.
            throw e;
        } catch (Exception e) {
            logger.error("关闭订单失败", e);
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
