/*
 * Status query for the cashier page that uses an encrypted string, bound as a Feign client to
 * fsc-service; its prefix, group and version match the other clients, and only the interface name
 * segment of the path differs.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryOrderStatusEncryptAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 *@description 带加密页面的收银台状态查询api
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProAbleQueryOrderStatusEncryptAbilityService")
public interface PayProAbleQueryOrderStatusEncryptAbilityService {

    // Exposes a queryStatus segment, as does PayProAbleQueryOrderStatusAbilityService; the Encrypt
    // request and response types mean objects built for that client cannot be passed here.
    @PostMapping("queryStatus")
    PayProAbleQueryOrderStatusEncryptAbilityRspBo queryStatus(@RequestBody PayProAbleQueryOrderStatusEncryptAbilityReqBo bo);
}
