/*
 * Feign client through which callers submit a uniPay request to "fsc-service" and receive its
 * decoded result in one blocking call.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProUniPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProUniPayAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path string ends in this interface's fully qualified name as a literal, so moving the
 * interface to another package does not change the route.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProUniPayAbilityService")
public interface PayProUniPayAbilityService {
    // Posts reqBo to ".../PayProUniPayAbilityService/uniPay"; the encrypted client uses the same
    // "uniPay" segment under its own prefix.
    @PostMapping("uniPay")
    PayProUniPayAbilityRspBo uniPay(@RequestBody PayProUniPayAbilityReqBo reqBo);
}
