/*
 * Feign client that posts an encrypted Wx JSAPI order request to "fsc-service" and returns the
 * matching Encrypt response object.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProWxJsapiEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWxJsapiEncryptAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Target service and group/version prefix match the plain JSAPI client; the interface name at the
 * end of the path is what separates their routes.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProWxJsapiEncryptAbilityService")
public interface PayProWxJsapiEncryptAbilityService {
    // Route ends in "encryptOrder"; reqBo becomes the request body, and the reply is decoded into
    // PayProWxJsapiEncryptAbilityRspBo.
    @PostMapping("encryptOrder")
    PayProWxJsapiEncryptAbilityRspBo encryptOrder(@RequestBody PayProWxJsapiEncryptAbilityReqBo reqBo);
}
