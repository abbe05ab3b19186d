/*
 * Feign client that posts a merchant-info update to "fsc-service" via updateMerchantInfo and
 * returns MerchantInfoUpdateAbilityRspBo.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.MerchantInfoUpdateAbilityRspBo;
import com.zenronix.payment.pay.ability.bo.UpdateMerchantInfoAbilityReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Separate from PayProUpdateMerchantInfoAbilityService, which posts to "updateMerchant" under its
 * own prefix with different request and response types.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.UpdateMerchantInfoAbilityService")
public interface UpdateMerchantInfoAbilityService {
    // Full route ".../UpdateMerchantInfoAbilityService/updateMerchantInfo"; reqBo goes out as the
    // request body.
    @PostMapping("updateMerchantInfo")
    MerchantInfoUpdateAbilityRspBo updateMerchantInfo(@RequestBody UpdateMerchantInfoAbilityReqBo reqBo);
}
