/*
 * Serves a POST endpoint that returns one page of all payment orders by passing the request
 * straight to PayOrderListQryWebService. The handler sets failure defaults, stores the returned
 * page, and then marks the response successful. It does no validation of its own, and any
 * exception is rethrown as a BusinessException.
 */
package com.zenronix.payment.pay.service.impl;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.exception.BusinessException;
import com.zenronix.payment.pay.web.bo.req.PayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderListQryWebRspBo;
import com.zenronix.payment.pay.web.service.ConTradeMQueryPorderAllWebService;
import com.zenronix.payment.pay.web.service.PayOrderListQryWebService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryPorderAllWebService")
public class ConTradeMQueryPorderAllWebServiceImpl implements ConTradeMQueryPorderAllWebService {

    private static final Logger log = LoggerFactory.getLogger(ConTradeMQueryPorderAllWebServiceImpl.class);

    /**
     * Delegate that runs the paged query over all orders.
     */
    @Autowired
    private PayOrderListQryWebService payOrderListQryWebService;


    /**
     * 分页获取所有订单信息
     *
     * @param reqBo 入参对象
     * @return 订单分页列表
     */
    @Override
    @PostMapping("queryPorderAll")
    public PayPageRspBo<RspPage<PayOrderListQryWebRspBo>> queryPorderAll(@RequestBody PayOrderListQryWebReqBo reqBo) {
        log.info("进入交易管理服务  ->  当前方法：分页获取所有订单信息");
        try {
            // The failure defaults are overwritten on the success path and dropped on the
            // exception path, so callers of this endpoint never receive them.
            PayPageRspBo<RspPage<PayOrderListQryWebRspBo>> payCenterRspBo = new PayPageRspBo();
            payCenterRspBo.setRespCode("8888");
            payCenterRspBo.setRespDesc("失败");
            payCenterRspBo.setData(null);
            // No null or field check comes first, so a missing body is passed to the delegate as
            // null and the delegate's handling of it decides the outcome.
            RspPage<PayOrderListQryWebRspBo> payOrderPage = payOrderListQryWebService.qryPayOrderList(reqBo);

            payCenterRspBo.setData(payOrderPage);
            // Success is reported whenever the delegate returns, even for an empty or null page.
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        } catch (Exception e) {
            // Any exception, including one caused by a null request, is rethrown with only its
            // message kept.
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",
                    e.getMessage());
        }
    }
}
