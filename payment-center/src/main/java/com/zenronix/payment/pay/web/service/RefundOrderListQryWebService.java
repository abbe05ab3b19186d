/*
 * Feign client that fetches a page of refund orders from fsc-service. The list filter goes in the
 * POST body, and the reply is bound to RspPage of RefundOrderListRspBO.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.RefundOrderListQryWebReqBO;
import com.zenronix.payment.pay.web.bo.rsp.RefundOrderListRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * This client uses the same service name as the other clients in this package, and only the
 * interface-name segment of the path differs.
 */
@FeignClient(
        name = "fsc-service",
        path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.RefundOrderListQryWebService"
)
@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV",
        version = "2.0.0",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
public interface RefundOrderListQryWebService {


    // Feign reads the generic return type from the method signature, so the element type here
    // decides how each list entry is decoded.
    @PostMapping("qryRefundOrderList")
    public RspPage<RefundOrderListRspBO> qryRefundOrderList(@RequestBody RefundOrderListQryWebReqBO refundOrderListQryWebReqBO);
}
