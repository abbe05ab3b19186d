/*
 * Feign proxy interface: each call becomes an HTTP POST to fsc-service under
 * PAYMENT_GROUP_DEV/2.0.0 plus this interface's fully qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-统一下单接口（微信、支付宝、一网通）
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProPayCenterOrderAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProPayCenterOrderAbilityService {

    /**
     * Posts the request object to .../PayProPayCenterOrderAbilityService/dealOrder. The interface
     * name in the base path keeps this route apart from the other dealOrder clients, and the reply
     * maps to PayProPayCenterOrderAbilityRspBo.
     */
    @PostMapping("dealOrder")
    public PayProPayCenterOrderAbilityRspBo dealOrder(@RequestBody PayProPayCenterOrderAbilityReqBo payProPayCenterOrderAbilityReqBo);
}
