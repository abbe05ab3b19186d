/*
 * Feign contract for a unified external query; the path repeats the name
 * ExternalQueryAbilitySerive verbatim, so renaming the interface without editing the path leaves
 * the client calling the old route.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.ExternalQueryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ExternalQueryAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 统一外部查询接口能力服务(互联网)
 *
 */
@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ExternalQueryAbilitySerive")
public interface ExternalQueryAbilitySerive {

    // Sends the query BO as the POST body to the dealQuery segment and decodes the reply into
    // ExternalQueryAbilityRspBo.
    @PostMapping("dealQuery")
    ExternalQueryAbilityRspBo dealQuery(@RequestBody ExternalQueryAbilityReqBo externalQueryAbilityReqBo);
}
