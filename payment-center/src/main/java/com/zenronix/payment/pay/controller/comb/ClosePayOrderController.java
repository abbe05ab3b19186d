/*
 * Maps POST /pay/rest/close/payOrder to the close-pay-order ability service and returns its
 * BaseRspInfoBO as the response body. It logs only on entry. Every exception, BusinessException
 * included, becomes a new BusinessException with the interface-service error code and the caught
 * message.
 */
package com.zenronix.payment.pay.controller.comb;

import com.zenronix.payment.pay.ability.ClosePayOrderAbilityService;
import com.zenronix.payment.pay.ability.bo.ClosePayOrderAbilityReqBo;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.exception.BusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 关闭支付订单
 */
@RestController
@RequestMapping("/pay/rest/close")
public class ClosePayOrderController {

    private static final Logger logger = LoggerFactory.getLogger(ClosePayOrderController.class);

    @Autowired
    private ClosePayOrderAbilityService closePayOrderAbilityService;


    @RequestMapping(value = "/payOrder", method = RequestMethod.POST)
    @ResponseBody
    public BaseRspInfoBO closeOrder(ClosePayOrderAbilityReqBo req) {

        logger.info("进入关闭订单controller：" + req);

        try {
            return closePayOrderAbilityService.dealClosePayOrder(req);
        } catch (Exception e) {
            // A BusinessException from the service is caught here as well, so its own code is
            // replaced by the generic one, and nothing is logged before the rethrow.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
