/*
 * Declares a Spring Cloud OpenFeign client for payment-institution lookups on the fsc-service
 * application. Each method sends an HTTP POST to the shared path prefix joined with its own
 * mapping, and the response body is converted to the declared return type. The three calls share
 * no state and need no call order.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsDetailWebRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path literal repeats the group and version from the annotation below, so changing one
 * without the other leaves them out of step.
 */
@FeignClient(
        name = "fsc-service",
        path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaymentInsWebService"
)
@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV",
        version = "2.0.0",
        invokeTypes = {ServiceInvokeType.SpringCloud}
)
public interface QueryPaymentInsWebService {

    @PostMapping("queryPaymentInfo")
    public RspPage<PaymentInsWebRspBo> queryPaymentInfo(@RequestBody QueryPaymentInsWebReqBo queryPaymentInsWebReqBo);

    @PostMapping("queryPaymentsParaAndPayMethod")
    public QueryPaymentInsDetailWebRspBo queryPaymentsParaAndPayMethod(@RequestBody QueryPaymentInsWebReqBo queryPaymentInsWebReqBo);

    // There is no parameter and no @RequestBody, so this POST carries no body.
    @PostMapping("queryPaymentIdAndName")
    public QueryPaymentInsWebRspBo queryPaymentIdAndName();
}
