/*
 * Feign client for the cache lookup service on fsc-service. Callers reach the cache only through
 * this remote call, which goes to the path prefix plus queryValue.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQueryValueFromRedisAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryValueFromRedisAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 缓存查询服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryValueFromRedisAbilityService")
public interface PayProQueryValueFromRedisAbilityService {

    /**
     * The lookup criteria travel in the request object as the JSON body. How a missing entry is
     * reported is left to the response object and the server.
     */
    @PostMapping("queryValue")
    PayProQueryValueFromRedisAbilityRspBo queryValue(@RequestBody PayProQueryValueFromRedisAbilityReqBo payProQueryValueFromRedisAbilityReqBo);
}
