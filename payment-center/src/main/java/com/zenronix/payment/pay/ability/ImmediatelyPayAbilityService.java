/*
 * Feign client for placing an immediate-arrival order; TempServiceInfo records group, version and
 * SpringCloud invocation, and @FeignClient turns the method into an HTTP POST to fsc-service under
 * the matching path.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.ImmediatelyPayAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.ImmediatelyPayAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description 即时到账下单能力服务（互联网）
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ImmediatelyPayAbilityService")
public interface ImmediatelyPayAbilityService {

    // Shares the dealPay segment with NativePayAbilityService, so only the interface name in the
    // client path tells the two routes apart.
    @PostMapping("dealPay")
    ImmediatelyPayAbilityServiceRspBo dealPay(@RequestBody ImmediatelyPayAbilityServiceReqBo immediatelyPayAbilityServiceReqBo);
}
