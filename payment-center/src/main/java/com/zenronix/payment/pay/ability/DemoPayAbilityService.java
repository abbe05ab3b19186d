/*
 * Feign declaration of a demo payment operation, reached on fsc-service under
 * PAYMENT_GROUP_DEV/2.0.0 followed by this interface's fully qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.DemoPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.DemoPayAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description 模拟支付能力服务（互联网）
 */
@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.DemoPayAbilityService")
public interface DemoPayAbilityService {

    // One POST to the demo segment; DemoPayAbilityReqBo is written into the body and the reply is
    // mapped to DemoPayAbilityRspBo.
    @PostMapping("demo")
    DemoPayAbilityRspBo demo(@RequestBody DemoPayAbilityReqBo bo);
}
