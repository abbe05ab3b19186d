/*
 * Feign client for the encrypted refund call, posting RefundEncryptReqBo to "fsc-service" and
 * returning RefundEncryptRspBo.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.RefundEncryptReqBo;
import com.zenronix.payment.pay.ability.bo.RefundEncryptRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path repeats this interface's exact name, so the route follows that literal string, not the
 * Java type name.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.RefundEncryptService")
public interface RefundEncryptService {
    // Route ".../RefundEncryptService/dealRefund"; by default a non-2xx status throws
    // FeignException.
    @PostMapping("dealRefund")
    RefundEncryptRspBo dealRefund(@RequestBody RefundEncryptReqBo reqBo);
}
