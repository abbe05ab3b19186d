/*
 * Feign client for the encrypted uniPay call: it posts the Encrypt request object to "fsc-service"
 * and returns the matching Encrypt response object.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProUniPayEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProUniPayEncryptAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Same service name and group/version as the plain uniPay client; only the last path segment, the
 * interface name, tells the two routes apart.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProUniPayEncryptAbilityService")
public interface PayProUniPayEncryptAbilityService {
    // The call blocks until the reply is decoded into PayProUniPayEncryptAbilityRspBo; by default
    // Feign raises FeignException for error statuses instead of returning an object.
    @PostMapping("uniPay")
    PayProUniPayEncryptAbilityRspBo uniPay(@RequestBody PayProUniPayEncryptAbilityReqBo reqBo);
}
