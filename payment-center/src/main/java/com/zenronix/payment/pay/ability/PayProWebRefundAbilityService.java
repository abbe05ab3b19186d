/*
 * Feign client that submits a request through the "refund" route of "fsc-service" and returns the
 * decoded reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProWebRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProWebRefundAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * RefundAbilityService and RefundEncryptService both use a "dealRefund" segment, while this client
 * uses "refund" under its own prefix, so the path prefix decides which server route is hit.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProWebRefundAbilityService")
public interface PayProWebRefundAbilityService {
    // Resolves to POST ".../PayProWebRefundAbilityService/refund" with reqBo as the body.
    @PostMapping("refund")
    PayProWebRefundAbilityRspBo refund(@RequestBody PayProWebRefundAbilityReqBo reqBo);
}
