/*
 * Feign client for a merchant-info lookup: one POST to "fsc-service" with the query request
 * object, answered by the decoded response.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.QueryMerchantInfoAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.QueryMerchantInfoAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The client has no url attribute, so requests go to whatever instance the name "fsc-service"
 * resolves to at call time.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.QueryMerchantInfoAbilityService")
public interface QueryMerchantInfoAbilityService {
    // Full route ".../QueryMerchantInfoAbilityService/queryMerchantInfo"; renaming the Java method
    // would not move the route, because only the mapping value is used.
    @PostMapping("queryMerchantInfo")
    QueryMerchantInfoAbilityServiceRspBo queryMerchantInfo(@RequestBody QueryMerchantInfoAbilityServiceReqBo reqBo);
}
