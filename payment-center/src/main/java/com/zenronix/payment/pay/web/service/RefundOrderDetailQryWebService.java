/*
 * Feign client for one remote call: qryRefundOrderDetail sends a RefundOrderDetailQryReqBO in the
 * POST body to fsc-service and returns the converted RefundOrderDetailQryRspBO.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.RefundOrderDetailQryReqBO;
import com.zenronix.payment.pay.web.bo.rsp.RefundOrderDetailQryRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path spells the interface name as a string literal, so renaming or moving the interface
 * leaves the URL unchanged unless this is edited by hand.
 */
@FeignClient(
        name = "fsc-service",
        path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.RefundOrderDetailQryWebService"
)
@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV",
        version = "2.0.0",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
public interface RefundOrderDetailQryWebService {


    // Only the parameter's type and @RequestBody shape the request; its differing name has no
    // effect.
    @PostMapping("qryRefundOrderDetail")
    public RefundOrderDetailQryRspBO qryRefundOrderDetail(@RequestBody RefundOrderDetailQryReqBO refundOrderQryWebReqBO);
}
