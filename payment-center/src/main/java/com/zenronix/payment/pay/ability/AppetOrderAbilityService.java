/*
 * Remote contract for placing an applet order: OpenFeign generates the client, which sends
 * requests to fsc-service under a path of group, version and qualified interface name that the
 * serving side must expose unchanged.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.AppetOrderAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.AppetOrderAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @description 小程序下单能力
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.AppetOrderAbilityService")
public interface AppetOrderAbilityService {

    // POSTs to the appletOrder segment; the request BO becomes the HTTP body and the reply is
    // decoded into AppetOrderAbilityRspBo.
    @PostMapping("appletOrder")
    AppetOrderAbilityRspBo appletOrder(@RequestBody AppetOrderAbilityReqBo bo);
}
