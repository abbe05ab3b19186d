/*
 * Offers a POST endpoint that returns a page of refund orders from the injected refund-list query
 * service, wrapped in a PayPageRspBo. Unlike the refund-detail endpoint, it does no validation:
 * the request goes straight to the query service, null or not. The response is preset to failure
 * code 8888, but every path either overwrites it with 0000 or throws. As a result, the preset
 * values are never returned as built.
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
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConTradeMQryRefundOrderWebService")
public class ConTradeMQryRefundOrderWebServiceImpl implements ConTradeMQryRefundOrderWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMQryRefundOrderWebServiceImpl.class);
    @Autowired
    private RefundOrderListQryWebService refundOrderListQryWebService;
    @Override
    @PostMapping("qryRefundOrder")
    public PayPageRspBo<RspPage<RefundOrderListRspBO>> qryRefundOrder(@RequestBody RefundOrderListQryWebReqBO reqBo) {
        log.info("进入交易管理服务  ->  当前方法：分页获取所有退款订单信息");

        PayPageRspBo<RspPage<RefundOrderListRspBO>> payCenterRspBo = new PayPageRspBo<>();
        payCenterRspBo.setRespCode("8888");
        payCenterRspBo.setRespDesc("失败");
        payCenterRspBo.setData(null);

        try {
            // reqBo and its paging fields are forwarded unchanged, including when reqBo is null.
            // Whatever the delegate throws becomes a BusinessException below.
            RspPage<RefundOrderListRspBO> queryPaymentInsRspBo = refundOrderListQryWebService.qryRefundOrderList(reqBo);

            payCenterRspBo.setData(queryPaymentInsRspBo);
            // The response is marked success whenever the delegate returns, including for an empty
            // or null page.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Only the message survives; the original exception is not passed to
            // BusinessException.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR", e.getMessage());
        }

    }
}
