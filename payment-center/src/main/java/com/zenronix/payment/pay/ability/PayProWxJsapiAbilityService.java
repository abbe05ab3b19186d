/*
 * Feign client that hands a Wx JSAPI order to "fsc-service" through dealAbilityOrder and returns
 * the decoded result.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProWxJsapiAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The encrypt client, PayProWxJsapiEncryptAbilityService, differs both in path and in method
 * segment ("encryptOrder"), unlike the paired clients that share a segment.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProWxJsapiAbilityService")
public interface PayProWxJsapiAbilityService {
    // POST ".../PayProWxJsapiAbilityService/dealAbilityOrder"; by default a non-2xx reply raises
    // FeignException instead of returning a response object.
    @PostMapping("dealAbilityOrder")
    PayProWxJsapiAbilityRspBo dealAbilityOrder(@RequestBody PayProWxJsapiAbilityReqBo reqBo);
}
