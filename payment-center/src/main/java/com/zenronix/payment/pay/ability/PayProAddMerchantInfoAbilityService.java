/*
 * Feign declaration for adding merchant information on fsc-service, routed under the shared group
 * and version prefix plus this interface's qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoReqBo;
import com.zenronix.payment.pay.ability.bo.PayProMerchantInfoRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 新增商户信息能力（互联网）
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProAddMerchantInfoAbilityService")
public interface PayProAddMerchantInfoAbilityService {

    // Takes PayProMerchantInfoReqBo and returns PayProMerchantInfoRspBo, type names that name no
    // operation, unlike the delete client's BOs.
    @PostMapping("addMerchant")
    PayProMerchantInfoRspBo addMerchant(@RequestBody PayProMerchantInfoReqBo reqBo);
}
