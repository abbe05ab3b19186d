/*
 * Feign client for the encrypted order status query on fsc-service. It has its own interface path,
 * so its route does not clash with the plain order status client.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQueryOrderStatusEncryptAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 加密的订单状态查询服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQueryOrderStatusEncryptAbilityService")
public interface PayProQueryOrderStatusEncryptAbilityService {

    /**
     * The mapping is querOrderStatusEncrypt and must stay identical to the server route. Renaming
     * the Java method alone does not change the URL, because Feign uses the annotation value.
     */
    @PostMapping("querOrderStatusEncrypt")
    PayProQueryOrderStatusEncryptAbilityRspBo querOrderStatusEncrypt(@RequestBody PayProQueryOrderStatusEncryptAbilityReqBo payProQueryOrderStatusEncryptAbilityReqBo);
}
