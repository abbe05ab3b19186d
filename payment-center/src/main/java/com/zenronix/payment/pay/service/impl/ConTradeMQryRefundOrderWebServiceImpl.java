/*
 * Serves a POST endpoint that returns one page of refund orders. It does no validation of its own:
 * the request body goes unchanged, even when null, to the injected refund-list service. The page
 * that service returns becomes the data under code 0000. Any exception is rethrown as a
 * BusinessException with the interface-error code.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.RefundOrderListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.RefundOrderListRspBO;
import com.zenronix.payment.pay.web.service.ConTradeMQryRefundOrderWebService;
import com.zenronix.payment.pay.web.service.RefundOrderListQryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 分页获取所有退款订单信息
 */
@RestController
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQryRefundOrderWebService")
public class ConTradeMQryRefundOrderWebServiceImpl implements ConTradeMQryRefundOrderWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMQryRefundOrderWebServiceImpl.class);

    @Autowired
    private RefundOrderListQryWebService refundOrderListQryWebService;

    /**
     *@param refundOrderListQryWebReqBO   : 入参对象
     *@return com.zenronix.payment.pay.bo.PayPageRspBo<com.ohaotian.plugin.base.bo.RspPage<com.zenronix.payment.pay.web.bo.rsp.RefundOrderListRspBO>>
     */
    @PostMapping("qryRefundOrder")
    public PayPageRspBo<RspPage<RefundOrderListRspBO>> qryRefundOrder(@RequestBody RefundOrderListQryWebReqBO refundOrderListQryWebReqBO){
        log.info("进入交易管理服务  ->  当前方法：分页获取所有退款订单信息");
        // Failure values are preset, but with no early return they are always overwritten or
        // discarded; a response that leaves this method always carries code 0000.
        PayPageRspBo<RspPage<RefundOrderListRspBO>> payCenterRspBo = new PayPageRspBo<>();
        payCenterRspBo.setRespCode("8888");
        payCenterRspBo.setRespDesc("失败");
        payCenterRspBo.setData(null);

        try {
            // Filtering and paging rules come entirely from the request object, which this method
            // passes through without reading.
            RspPage<RefundOrderListRspBO> refundOrderPage = refundOrderListQryWebService.qryRefundOrderList(refundOrderListQryWebReqBO);
            payCenterRspBo.setData(refundOrderPage);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;

        }catch (Exception e){
            // Any exception from the list service is rewrapped under the interface-error code with
            // its message.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }
    }
}
