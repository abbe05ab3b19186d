/*
 * Remote interface for closing a pay order, exposed through a Feign proxy that targets fsc-service
 * at the PAYMENT_GROUP_DEV/2.0.0 prefix plus this interface's qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.ClosePayOrderAbilityReqBo;
import com.zenronix.payment.pay.bo.BaseRspInfoBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 关闭交易能力服务(互联网)
 *
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ClosePayOrderAbilityService")
public interface ClosePayOrderAbilityService {
    // Returns the shared BaseRspInfoBO rather than a response type of its own, unlike the other
    // clients beside it.
    @PostMapping("dealClosePayOrder")
    BaseRspInfoBO dealClosePayOrder(@RequestBody ClosePayOrderAbilityReqBo bo);
}
