/*
 * Feign client that passes a receive-QR-code request to "fsc-service" via dealReceiveQrCode and
 * returns the decoded reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.ReceiveQrCodeAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ReceiveQrCodeAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Group "PAYMENT_GROUP_DEV" and version "2.0.0" are written twice, in this annotation and as the
 * path's first segments, so both spots need the same edit.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ReceiveQrCodeAbilityService")
public interface ReceiveQrCodeAbilityService {
    // Route ".../ReceiveQrCodeAbilityService/dealReceiveQrCode"; the call blocks until the
    // response body is decoded.
    @PostMapping("dealReceiveQrCode")
    ReceiveQrCodeAbilityRspBo dealReceiveQrCode(@RequestBody ReceiveQrCodeAbilityReqBo reqBo);
}
