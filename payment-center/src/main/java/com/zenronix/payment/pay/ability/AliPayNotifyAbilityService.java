/*
 * Feign client for handling a payment notification remotely: Spring Cloud OpenFeign builds a proxy
 * that sends each call to the fsc-service application, under a path made of the group, the version
 * and this interface's fully qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.AliPayNotifyAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.AliPayNotifyAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.AliPayNotifyAbilityService")
public interface AliPayNotifyAbilityService {

    // Appended to the client path, so the POST goes to
    // .../AliPayNotifyAbilityService/dealAliPayNotify with bo as the request body.
    @PostMapping("dealAliPayNotify")
    AliPayNotifyAbilityRspBo dealAliPayNotify(@RequestBody AliPayNotifyAbilityReqBo bo);

}
