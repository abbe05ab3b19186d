/*
 * Feign client that queries order status from fsc-service. Requests go to the path prefix followed
 * by queryStatus.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 订单状态查询服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryOrderStatusAbilityService")
public interface PayProQueryOrderStatusAbilityService {

    /**
     * Sent as a POST with the request object as the JSON body. The encrypted order status query is
     * a separate client with its own path and request type, so callers pick one by type.
     */
    @PostMapping("queryStatus")
    PayProQueryOrderStatusAbilityRspBo queryStatus(@RequestBody PayProQueryOrderStatusAbilityReqBo payProQueryOrderStatusAbilityReqBo);
}
