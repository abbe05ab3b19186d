/*
 * Serves POST /pay/rest/pay/orderQuery by passing the bound query request to the combined
 * order-query service and returning its result as the body. Business exceptions are logged and
 * rethrown with their own code. Anything else is logged and wrapped in a BusinessException with
 * the interface-service error code.
 */
package com.zenronix.payment.pay.controller.comb;

import com.zenronix.payment.pay.comb.OrderQueryCombService;
import com.zenronix.payment.pay.comb.bo.OrderQueryCombReqBO;
import com.zenronix.payment.pay.comb.bo.OrderQueryCombRspBO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 订单统一查询
 */
@RestController
@RequestMapping("/pay/rest/pay")
public class OrderQueryController {

    private static final Logger logger = LoggerFactory.getLogger(OrderQueryController.class);

    @Autowired
    private OrderQueryCombService orderQueryCombService;

    @RequestMapping(value="/orderQuery", method = RequestMethod.POST)
    @ResponseBody
    public OrderQueryCombRspBO orderQuery(OrderQueryCombReqBO req) {

        logger.info("进入订单查询controller：" + req);

        try {
            return orderQueryCombService.orderQueryComb(req);
        } catch (BusinessException e) {
            logger.error("订单查询异常", e);
            // This catch is kept ahead of the generic one so the service's error code is not
            // overwritten.
            throw e;
        } catch (Exception e) {
            logger.error("订单查询异常", e);
            // The cause is not passed to the new exception, so the original stack trace survives
            // only in the log entry written just above.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
