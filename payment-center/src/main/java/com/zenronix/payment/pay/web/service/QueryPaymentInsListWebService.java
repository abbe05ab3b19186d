/*
 * Declares a Feign client with a single payment-institution list query on fsc-service. It is
 * POSTed to the class path below joined with the method path, with the request object as the body.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsPayMethodWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsListWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询支付机构列表
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.QueryPaymentInsListWebService")
@TempServiceInfo(invokeTypes = {ServiceInvokeType.SpringCloud}, group = "PAYMENT_GROUP_DEV", version = "2.0.0")
public interface QueryPaymentInsListWebService {

    // Takes QueryPaymentInsPayMethodWebReqBo, the same request type that
    // QueryPaymentInsPayMethodWebService uses. Changing its fields changes what both clients send.
    @PostMapping(value = "queryPaymentIns")
    QueryPaymentInsListWebRspBo queryPaymentIns(@RequestBody QueryPaymentInsPayMethodWebReqBo reqBo);

}
