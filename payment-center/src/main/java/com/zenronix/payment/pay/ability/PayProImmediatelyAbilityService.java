/*
 * Feign proxy interface: its method becomes an HTTP POST to the service registered as fsc-service,
 * under a group/version/interface-name path.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProImmediatelyAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProImmediatelyAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-支付
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProImmediatelyAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProImmediatelyAbilityService {

    /**
     * Sends the request object as the body to .../PayProImmediatelyAbilityService/dealPay and
     * returns the deserialized PayProImmediatelyAbilityRspBo from the remote side.
     */
    @PostMapping("dealPay")
    public PayProImmediatelyAbilityRspBo dealPay(@RequestBody PayProImmediatelyAbilityReqBo payProImmediatelyAbilityReqBo);

}
