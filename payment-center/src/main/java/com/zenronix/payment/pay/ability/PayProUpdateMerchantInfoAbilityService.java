/*
 * Feign client that sends a merchant-info update to "fsc-service" as one POST and returns the
 * decoded result.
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
 * Distinct from UpdateMerchantInfoAbilityService: this path ends in
 * PayProUpdateMerchantInfoAbilityService and the call uses the PayProMerchantInfo request and
 * response types.
 */
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProUpdateMerchantInfoAbilityService")
public interface PayProUpdateMerchantInfoAbilityService {
    // Route is ".../PayProUpdateMerchantInfoAbilityService/updateMerchant"; reqBo is serialized as
    // the request body.
    @PostMapping("updateMerchant")
    PayProMerchantInfoRspBo updateMerchant(@RequestBody PayProMerchantInfoReqBo reqBo);
}
