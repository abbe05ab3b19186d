/*
 * Feign client that submits a WeChatMicroProgramPay request to "fsc-service" through dealPay and
 * returns the decoded reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.WeChatMicroProgramPayAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.WeChatMicroProgramPayAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path's last segment is the fully qualified interface name; the group and version ahead of it
 * duplicate this annotation's values.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.WeChatMicroProgramPayAbilityService")
public interface WeChatMicroProgramPayAbilityService {
    // POST ".../WeChatMicroProgramPayAbilityService/dealPay"; by default a non-2xx reply throws
    // FeignException instead of returning a response object.
    @PostMapping("dealPay")
    WeChatMicroProgramPayAbilityServiceRspBo dealPay(@RequestBody WeChatMicroProgramPayAbilityServiceReqBo reqBo);
}
