package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.AliH5PayAbilityReqBO;
import com.zenronix.payment.pay.ability.bo.AliH5PayAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付宝H5支付下单能力服务(互联网)
 *
 */
@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.AliH5PayAbilityService")
public interface AliH5PayAbilityService {
    /**
     * 支付宝H5支付
     *
     * @param aliH5PayAbilityReqBO
     * @return
     */
    @PostMapping("aliH5Pay")
    AliH5PayAbilityRspBO aliH5Pay(@RequestBody AliH5PayAbilityReqBO aliH5PayAbilityReqBO);
}
