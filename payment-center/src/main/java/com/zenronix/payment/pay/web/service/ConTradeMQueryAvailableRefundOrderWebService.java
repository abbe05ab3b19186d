package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.PayOrderListQryWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PayOrderListQryWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 部分退款查询可用服务
 *
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQueryAvailableRefundOrderWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConTradeMQueryAvailableRefundOrderWebService {
    /**
     * 服务描述：部分退款查询可用订单服务
     */
    @PostMapping(value = "queryAvailableRefundOrder")
    public PayPageRspBo<RspPage<PayOrderListQryWebRspBo>> queryAvailableRefundOrder(@RequestBody PayOrderListQryWebReqBo reqBo);
}
