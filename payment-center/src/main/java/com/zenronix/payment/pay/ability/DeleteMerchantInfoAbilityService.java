/*
 * Feign client through which a caller asks fsc-service to delete merchant information;
 * TempServiceInfo records group and version, and the path string repeats both, so changing the
 * version in one place leaves the other unchanged.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.DeleteMerchantInfoAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.DeleteMerchantInfoAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 删除商户信息能力（互联网）
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.DeleteMerchantInfoAbilityService")
public interface DeleteMerchantInfoAbilityService {

    // Posts to the deleteMerchantInfo segment; the parameter named req is still sent whole as the
    // request body.
    @PostMapping("deleteMerchantInfo")
    DeleteMerchantInfoAbilityServiceRspBo deleteMerchantInfo(@RequestBody DeleteMerchantInfoAbilityServiceReqBo req);
}
