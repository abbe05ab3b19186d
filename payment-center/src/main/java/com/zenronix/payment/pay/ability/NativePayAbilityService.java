/*
 * Declares the scan-code order operation as an OpenFeign client aimed at fsc-service, with group,
 * version and qualified interface name forming the base path of every request.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.NativePayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.NativePayAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description 扫码下单支付能力（互联网）
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.NativePayAbilityService")
public interface NativePayAbilityService {

    // Same method and segment name as ImmediatelyPayAbilityService.dealPay, but a distinct base
    // path and BO types send it to its own endpoint.
    @PostMapping("dealPay")
    NativePayAbilityRspBo dealPay(@RequestBody NativePayAbilityReqBo bo);
}
