/*
 * Feign client for the encrypted form of auto-deduct signing: one POST to "fsc-service" carries
 * the Encrypt request object and is answered with its own response type.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductEncryptAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Only the interface name at the end of the path differs from the plain signing client, which
 * posts to the same "signAgreement" segment.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProSignAutoDeductEncryptAbilityService")
public interface PayProSignAutoDeductEncryptAbilityService {
    // Feign writes reqBo as the request body and decodes the reply into
    // PayProSignAutoDeductEncryptAbilityRspBo; by default a non-2xx status surfaces as a
    // FeignException rather than a response object.
    @PostMapping("signAgreement")
    PayProSignAutoDeductEncryptAbilityRspBo signAgreement(@RequestBody PayProSignAutoDeductEncryptAbilityReqBo reqBo);
}
