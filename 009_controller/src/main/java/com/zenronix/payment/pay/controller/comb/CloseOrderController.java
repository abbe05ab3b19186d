package com.zenronix.payment.pay.controller.comb;

import com.zenronix.payment.pay.comb.CloseOrderCombService;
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
 *
 */
@RestController
@RequestMapping(value = "/pay/rest/pay")
public class CloseOrderController {

    private static final Logger logger = LoggerFactory.getLogger(CloseOrderController.class);

    @Autowired
    private CloseOrderCombService pmcCloseOrderCombService;

    /**
     * 订单关闭
     */
    @RequestMapping(value = "/closeOrder", method = RequestMethod.POST)
    @ResponseBody
    public CloseOrderCombRspBO closeOrder(CloseOrderCombReqBO req) {
        // req has no @RequestBody, so Spring fills it from form or query parameters. It is logged
        // through its toString.
        logger.info("进入关闭订单controller：" + req);
        try {
            return pmcCloseOrderCombService.dealCloseOrder(req);
        } catch (BusinessException e) {
            // A BusinessException from the service keeps its own code and is rethrown as is.
            logger.error("关闭订单失败", e);
            throw e;
        } catch (Exception e) {
            // Any other failure from the service is logged and rethrown under this one code.
            // Only the message is carried over; the original exception type is dropped.
            logger.error("关闭订单失败", e);
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
