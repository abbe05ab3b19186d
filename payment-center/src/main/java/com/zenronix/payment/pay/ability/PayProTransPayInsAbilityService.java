/*
 * Feign client that forwards a trans-pay-ins request to "fsc-service" with one POST and hands back
 * the decoded reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProTransPayInsReqBo;
import com.zenronix.payment.pay.ability.bo.PayProTransPayInsRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * name selects the target service, while path supplies the URL prefix shared by every method of
 * this interface.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProTransPayInsAbilityService")
public interface PayProTransPayInsAbilityService {
    // The segment "tranPayIns" is appended to the path; renaming the Java method leaves the route
    // unchanged, since only the annotation value counts.
    @PostMapping("tranPayIns")
    PayProTransPayInsRspBo tranPayIns(@RequestBody PayProTransPayInsReqBo reqBo);
}
