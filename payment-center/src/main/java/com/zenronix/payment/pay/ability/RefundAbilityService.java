/*
 * Feign client that sends a refund request to "fsc-service" through dealRefund and returns the
 * decoded result.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.RefundAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.RefundAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * RefundEncryptService also uses the "dealRefund" segment; the differing interface name at the end
 * of this path keeps the two routes apart.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.RefundAbilityService")
public interface RefundAbilityService {
    // POST ".../RefundAbilityService/dealRefund" with reqBo serialized as the body.
    @PostMapping("dealRefund")
    RefundAbilityServiceRspBo dealRefund(@RequestBody RefundAbilityServiceReqBo reqBo);
}
