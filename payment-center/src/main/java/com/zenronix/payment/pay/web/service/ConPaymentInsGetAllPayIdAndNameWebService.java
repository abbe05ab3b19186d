/*
 * Feign client that fetches the IDs and names of all payment institutions from fsc-service with
 * one POST that has no body. The result comes back as a QueryPaymentInsWebRspBo inside
 * PayCenterRspBo.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.rsp.QueryPaymentInsWebRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * This path is a fixed string that is independent of the interface's real package and name.
 */
@FeignClient(value = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConPaymentInsGetAllPayIdAndNameWebService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
public interface ConPaymentInsGetAllPayIdAndNameWebService {

    /**
     * The method has no parameters, so the request carries no body.
     */
    @PostMapping(value = "getAllPayIdAndName")
    public PayCenterRspBo<QueryPaymentInsWebRspBo> getAllPayIdAndName();
}
