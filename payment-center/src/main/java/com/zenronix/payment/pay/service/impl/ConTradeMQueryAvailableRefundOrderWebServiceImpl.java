/*
 * Serves a POST endpoint that lists, page by page, orders that can be refunded, by querying the
 * pay-order list service with an order-status filter. A null request is replaced by an empty one,
 * and an empty status defaults to A10. So the service always receives a non-null request with a
 * status set. The returned page becomes the data under code 0000; any exception is rethrown as a
 * BusinessException with the interface-error code.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.PayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderListQryWebRspBo;
import com.zenronix.payment.pay.web.service.ConTradeMQueryAvailableRefundOrderWebService;
import com.zenronix.payment.pay.web.service.PayOrderListQryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 查询可以退款的订单列表
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryAvailableRefundOrderWebService")
public class ConTradeMQueryAvailableRefundOrderWebServiceImpl implements ConTradeMQueryAvailableRefundOrderWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMQueryAvailableRefundOrderWebServiceImpl.class);

    @Autowired
    private PayOrderListQryWebService payOrderListQryWebService;

    /**
     *@param payOrderListQryWebReqBo   : 入参对象
     *@return com.zenronix.payment.pay.bo.PayPageRspBo<com.ohaotian.plugin.base.bo.RspPage<com.zenronix.payment.pay.web.bo.rsp.PayOrderListQryWebRspBo>>
     */
    @PostMapping("queryAvailableRefundOrder")
    public PayPageRspBo<RspPage<PayOrderListQryWebRspBo>> queryAvailableRefundOrder(@RequestBody PayOrderListQryWebReqBo payOrderListQryWebReqBo){
        log.info("进入交易管理服务  ->  当前方法：查询可以退款的订单列表");
        PayPageRspBo<RspPage<PayOrderListQryWebRspBo>> payCenterRspBo = new PayPageRspBo<>();
        payCenterRspBo.setRespCode("8888");
        payCenterRspBo.setRespDesc("失败");
        payCenterRspBo.setData(null);
        if (payOrderListQryWebReqBo == null){
            // A fresh request lets the status default below apply instead of failing on a null
            // body; its other fields keep whatever a new instance holds.
            payOrderListQryWebReqBo = new PayOrderListQryWebReqBo();
        }
        try {
            // 未指定订单状态时默认按 A10 状态查询
            if (StringUtils.isEmpty(payOrderListQryWebReqBo.getOrderStatus())){
                // For example, a status of null or "" becomes "A10", while a non-empty status from
                // the caller is sent unchanged, so callers can override the default filter.
                payOrderListQryWebReqBo.setOrderStatus("A10");
            }
            RspPage<PayOrderListQryWebRspBo> rspBo = payOrderListQryWebService.qryPayOrderList(payOrderListQryWebReqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            // Code 0000 is reached only if the list query returns without throwing.
            return payCenterRspBo;
        }catch (Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }

}
