/*
 * Feign client that submits a WXJsapi pay request to "fsc-service" through jsapiPay and returns
 * the decoded reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.WXJsapiPayAbilityReqBO;
import com.zenronix.payment.pay.ability.bo.WXJsapiPayAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * No url is set, so the target is the instance that "fsc-service" resolves to through Spring Cloud
 * at call time.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.WXJsapiPayAbilityService")
public interface WXJsapiPayAbilityService {
    // Posts to ".../WXJsapiPayAbilityService/jsapiPay"; the reply is decoded into
    // WXJsapiPayAbilityRspBO.
    @PostMapping("jsapiPay")
    WXJsapiPayAbilityRspBO jsapiPay(@RequestBody WXJsapiPayAbilityReqBO reqBo);
}
