package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.RefundOrderDetailQryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.RefundOrderDetailQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 退款单号订单查询
 *
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConTradeMQryRefundOrderDetailWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConTradeMQryRefundOrderDetailWebService {

    /**
     * 服务描述：查询退款单详情
     */
    @PostMapping(value = "qryRefundOrderDetail")
    PayCenterRspBo<RefundOrderDetailQryRspBO> qryRefundOrderDetail(@RequestBody RefundOrderDetailQryReqBO reqBo);
}
