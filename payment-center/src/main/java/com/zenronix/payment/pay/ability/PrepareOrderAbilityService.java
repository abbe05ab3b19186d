/*
 * Feign client with a single dealOrder call that posts a prepare-order request to "fsc-service"
 * and returns the decoded reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PrepareOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PrepareOrderAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * With no url attribute, name picks the service to call, resolved through Spring Cloud rather than
 * a fixed address, and path is prefixed to every mapping in the interface; the annotation's group
 * and version reappear as the first path segments.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PrepareOrderAbilityService")
public interface PrepareOrderAbilityService {
    // reqBo is sent as the POST body. The full route on "fsc-service" is
    // "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PrepareOrderAbilityService/dealOrder".
    @PostMapping("dealOrder")
    PrepareOrderAbilityServiceRspBo dealOrder(@RequestBody PrepareOrderAbilityServiceReqBo reqBo);
}
