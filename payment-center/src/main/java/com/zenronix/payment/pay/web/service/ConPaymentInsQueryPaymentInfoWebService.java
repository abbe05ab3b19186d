/*
 * Feign client that asks fsc-service for a paged list of payment institutions. The
 * QueryPaymentInsWebReqBo is posted as the body, and PaymentInsWebRspBo entries come back inside
 * RspPage, which is itself wrapped in PayPageRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.payment.pay.bo.PayPageRspBo;
import com.zenronix.payment.pay.web.bo.req.QueryPaymentInsWebReqBo;
import com.zenronix.payment.pay.web.bo.rsp.PaymentInsWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Example: a call goes to fsc-service with this path and then /queryPaymentInfo appended. The
 * version 2.0.0 appears both here and in TempServiceInfo.
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPaymentInsQueryPaymentInfoWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPaymentInsQueryPaymentInfoWebService {

    /**
     * 服务描述：查询支付机构信息列表服务
     */
    @PostMapping(value = "queryPaymentInfo")
    public PayPageRspBo<RspPage<PaymentInsWebRspBo>> queryPaymentInfo(@RequestBody QueryPaymentInsWebReqBo reqBo);
}
