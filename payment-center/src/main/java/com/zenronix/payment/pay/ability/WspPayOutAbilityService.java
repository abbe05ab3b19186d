/*
 * Feign client that posts a WspPayOut request to "fsc-service" through wspPayAbility and returns
 * the decoded reply.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.WspPayOutAbilityReqBO;
import com.zenronix.payment.pay.ability.bo.WspPayOutAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * invokeTypes lists SpringCloud alone, and the Feign path below repeats the group and version
 * given here.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.WspPayOutAbilityService")
public interface WspPayOutAbilityService {
    // Route ".../WspPayOutAbilityService/wspPayAbility"; reqBo is sent as the body and
    // WspPayOutAbilityRspBO is the decoded result.
    @PostMapping("wspPayAbility")
    WspPayOutAbilityRspBO wspPayAbility(@RequestBody WspPayOutAbilityReqBO reqBo);
}
