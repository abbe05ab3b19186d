/*
 * Feign client that requests pay parameters from "fsc-service" with one POST and returns them as
 * QueryPayParametersAbilityRspBO.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.QueryPayParametersAbilityReqBO;
import com.zenronix.payment.pay.ability.bo.QueryPayParametersAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path string carries the fully qualified interface name as a literal; a package rename leaves
 * it unchanged, so the route stays the same unless this string is edited.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.QueryPayParametersAbilityService")
public interface QueryPayParametersAbilityService {
    // Posts reqBo as the body to ".../queryPayParameters"; by default an error status ends the
    // call with FeignException.
    @PostMapping("queryPayParameters")
    QueryPayParametersAbilityRspBO queryPayParameters(@RequestBody QueryPayParametersAbilityReqBO reqBo);
}
