/*
 * Exposes a POST endpoint that cancels an order through the injected self-cancel service. The
 * request must be non-null and carry a non-empty order id. Each failed check returns a response
 * holding only a description, with data left null. When the cancel call returns, its result is
 * wrapped with code 0000 and a success description; if it throws, a BusinessException with the
 * original message is raised instead.
 */
package com.zenronix.payment.pay.service.impl;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.CancleOrderSelfReqBo;
import com.zenronix.payment.pay.web.bo.rsp.CancleOrderSelfRspBo;
import com.zenronix.payment.pay.web.service.CancelOrderBySelfeWebService;
import com.zenronix.payment.pay.web.service.ConTradeMDealCancleOrderWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConTradeMDealCancleOrderWebService")
public class ConTradeMDealCancleOrderWebServiceImpl implements ConTradeMDealCancleOrderWebService {

    private static final Logger log = LoggerFactory.getLogger(ConTradeMDealCancleOrderWebServiceImpl.class);

    @Autowired
    private CancelOrderBySelfeWebService cancelOrderBySelfeWebService;
    @Override
    @PostMapping("dealCancleOrder")
    public PayCenterRspBo<CancleOrderSelfRspBo> dealCancleOrder(@RequestBody CancleOrderSelfReqBo reqBo) {
        log.info("进入交易管理服务  ->  当前方法：取消订单");

        PayCenterRspBo<CancleOrderSelfRspBo> payCenterRspBo = new PayCenterRspBo<>();
        // Data is cleared explicitly, so the validation exits return no payload.
        payCenterRspBo.setData(null);

        // These checks run outside the try, so they can only return a response and never raise a
        // BusinessException.
        if (reqBo == null){
            payCenterRspBo.setRespDesc("入参对象不能为空");
            return payCenterRspBo;
        }

        // StringUtils.isEmpty rejects both null and "". For example, orderId "" returns the
        // empty-order-id description without calling the cancel service.
        if (StringUtils.isEmpty(reqBo.getOrderId())){
            payCenterRspBo.setRespDesc("订单ID不能为空");
            return payCenterRspBo;
        }

        try {
            // This is reached only with a non-empty order id, and the request goes to the cancel
            // service unchanged.
            CancleOrderSelfRspBo rspBo = cancelOrderBySelfeWebService.dealCancleOrder(reqBo);

            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception from the cancel call is replaced by a BusinessException, so no partial
            // response is returned.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
