/*
 * Declares the realPay operation as an OpenFeign client; at runtime Spring supplies a proxy that
 * turns each call into an HTTP POST to fsc-service, under the group, version and interface-name
 * path given in @FeignClient.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.ChinaBankRealPayAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 中行涉及支付对外接口
 *
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.ChinaBankRealPayAbilityService")
public interface ChinaBankRealPayAbilityService {

    // The request BO is posted whole as the body and the reply body is decoded into
    // ChinaBankRealPayAbilityRspBo.
    @PostMapping("realPay")
    ChinaBankRealPayAbilityRspBo realPay(@RequestBody ChinaBankRealPayAbilityReqBo bo);

}
