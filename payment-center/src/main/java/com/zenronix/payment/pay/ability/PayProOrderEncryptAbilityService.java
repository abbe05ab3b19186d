/*
 * Feign client interface; a runtime proxy sends its one call as a POST to fsc-service under
 * PAYMENT_GROUP_DEV/2.0.0 and this interface's qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOrderEncryptAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderEncryptAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-统一下单接口（微信、支付宝、一网通）
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderEncryptAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProOrderEncryptAbilityService {

    /**
     * Same dealOrder mapping as the non-encrypt order client, but the base path ends in
     * PayProOrderEncryptAbilityService, so the request reaches a different remote endpoint. The
     * reply is read as PayProOrderEncryptAbilityServiceRspBo.
     */
    @PostMapping("dealOrder")
    public PayProOrderEncryptAbilityServiceRspBo dealOrder(@RequestBody PayProOrderEncryptAbilityServiceReqBo payProOrderEncryptAbilityServiceReqBo);
}
