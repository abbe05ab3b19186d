/*
 * Feign proxy definition: each call is sent as an HTTP POST to fsc-service under this interface's
 * own group/version/name path.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-统一下单接口（微信、支付宝、一网通）
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProOrderAbilityService {

    /**
     * Posts the request object to .../PayProOrderAbilityService/dealOrder. Other clients reuse the
     * dealOrder mapping, but their base paths carry different interface names, so the routes stay
     * distinct.
     */
    @PostMapping("dealOrder")
    public PayProOrderAbilityServiceRspBo dealOrder(@RequestBody PayProOrderAbilityServiceReqBo payProOrderAbilityServiceReqBo);
}
