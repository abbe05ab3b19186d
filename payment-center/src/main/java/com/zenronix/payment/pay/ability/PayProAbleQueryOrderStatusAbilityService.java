/*
 * Feign client for querying an order's status; its base path on fsc-service is
 * PAYMENT_GROUP_DEV/2.0.0 plus this interface's qualified name, and Spring builds the implementing
 * proxy once Feign client scanning is enabled.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 查询订单状态能力服务（互联一点通）
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusAbilityService")
public interface PayProAbleQueryOrderStatusAbilityService {
    // A queryStatus segment also exists on the Encrypt variant; the different base path and BO
    // types keep this call separate from it.
    @PostMapping("queryStatus")
    PayProAbleQueryOrderStatusAbilityRspBo queryStatus(@RequestBody PayProAbleQueryOrderStatusAbilityReqBo reqBo);
}
