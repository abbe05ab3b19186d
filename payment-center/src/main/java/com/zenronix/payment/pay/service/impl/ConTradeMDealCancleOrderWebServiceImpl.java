/*
 * Serves a POST endpoint that cancels an order by its ID. A null request or an empty order ID gets
 * a response with null data and a reason in the description. Otherwise the handler delegates to
 * the injected cancel service and returns its result under code 0000. Only the delegate call sits
 * inside the try, so the validation returns are never wrapped, while any failure of the call
 * becomes a BusinessException.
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
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 取消订单
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMDealCancleOrderWebService")
public class ConTradeMDealCancleOrderWebServiceImpl implements ConTradeMDealCancleOrderWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMDealCancleOrderWebServiceImpl.class);

    @Autowired
    private CancelOrderBySelfeWebService cancelOrderBySelfeWebService;

    /**
     *@param cancleOrderSelfReqBO   : 入参对象
     *@return com.zenronix.payment.pay.bo.PayCenterRspBo<CancleOrderSelfRspBo>
     */
    @PostMapping("dealCancleOrder")
    public PayCenterRspBo<CancleOrderSelfRspBo> dealCancleOrder(@RequestBody CancleOrderSelfReqBo cancleOrderSelfReqBO){
        log.info("进入交易管理服务  ->  当前方法：取消订单");
        // No response code is set before the checks, so the early returns carry whatever code a
        // new PayCenterRspBo starts with rather than 8888.
        PayCenterRspBo<CancleOrderSelfRspBo> payCenterRspBo = new PayCenterRspBo<>();
        payCenterRspBo.setData(null);
        if (cancleOrderSelfReqBO == null){
            payCenterRspBo.setRespDesc("入参对象不能为空");
            return payCenterRspBo;
        }
        // isEmpty treats null and "" alike, so both stop the request here.
        if (StringUtils.isEmpty(cancleOrderSelfReqBO.getOrderId())){
            payCenterRspBo.setRespDesc("订单ID不能为空");
            return payCenterRspBo;
        }
        try {
            // The cancel service's result is placed in the data field as returned.
            CancleOrderSelfRspBo rspBo = cancelOrderBySelfeWebService.dealCancleOrder(cancleOrderSelfReqBO);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        }catch (Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
