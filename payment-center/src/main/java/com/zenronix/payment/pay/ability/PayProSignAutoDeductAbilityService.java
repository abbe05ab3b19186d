/*
 * Feign client interface: calling signAgreement posts the request object to the "fsc-service"
 * service and returns the decoded response.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProSignAutoDeductAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Group and version are repeated as the first two segments of the Feign path, so editing the path
 * alters the route even if this annotation stays unchanged.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProSignAutoDeductAbilityService")
public interface PayProSignAutoDeductAbilityService {
    // Full route ends ".../PayProSignAutoDeductAbilityService/signAgreement"; the encrypted client
    // reuses "signAgreement", but its different path prefix keeps the two apart.
    @PostMapping("signAgreement")
    PayProSignAutoDeductAbilityRspBo signAgreement(@RequestBody PayProSignAutoDeductAbilityReqBo reqBo);
}
