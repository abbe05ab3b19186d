/*
 * Serves a POST endpoint that returns a paged list of orders available for refund. It hands the
 * request to the same order-list query service that the all-orders endpoint uses. Before the call,
 * a null body is replaced by a new request, and an empty order status is set to a fixed default.
 * The result is wrapped in a PayPageRspBo with code 0000. Although the envelope is first filled
 * with failure values, no path returns them: each path either returns success or throws.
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
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 查询可以退款的订单列表
 *
 */
@Service
@RestController
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.web.service.ConTradeMQueryAvailableRefundOrderWebService")
public class ConTradeMQueryAvailableRefundOrderWebServiceImpl implements ConTradeMQueryAvailableRefundOrderWebService {
    private static final Logger log = LoggerFactory.getLogger(ConTradeMQueryAvailableRefundOrderWebServiceImpl.class);

    /**
     * The shared order-list service that does the actual query. This endpoint differs from the
     * all-orders endpoint only by the null-body and default-status handling that comes before this
     * call.
     */
    @Autowired
    private PayOrderListQryWebService payOrderListQryWebService;

    @PostMapping("queryAvailableRefundOrder")
    @Override
    public PayPageRspBo <RspPage<PayOrderListQryWebRspBo>> queryAvailableRefundOrder(@RequestBody PayOrderListQryWebReqBo reqBo) {

        log.info("进入交易管理服务  ->  当前方法：查询可以退款的订单列表");
        PayPageRspBo <RspPage<PayOrderListQryWebRspBo>> payCenterRspBo = new PayPageRspBo();
        payCenterRspBo.setRespCode("8888");
        payCenterRspBo.setRespDesc("失败");
        payCenterRspBo.setData(null);

        // A missing body is not rejected here, unlike the detail and income endpoints. A newly
        // constructed request goes on to the delegate instead.
        if(reqBo == null){
            reqBo = new PayOrderListQryWebReqBo();
        }

        try {
            // Only a null or empty status gets the default; any status the caller sets is passed
            // through unchanged. The default is written into the request object itself, so the
            // delegate sees it as if the caller had sent it.
            if(StringUtils.isEmpty(reqBo.getOrderStatus())){
                reqBo.setOrderStatus("A10");
            }
            RspPage<PayOrderListQryWebRspBo> rspBo = payOrderListQryWebService.qryPayOrderList(reqBo);
            payCenterRspBo.setData(rspBo);
            payCenterRspBo.setRespCode("0000");
            payCenterRspBo.setRespDesc("成功");
            return payCenterRspBo;
        }catch(Exception e){
            throw new BusinessException("RSP_CODE_INTFCE_SERVICE_ERROR",e.getMessage());
        }
    }
}
