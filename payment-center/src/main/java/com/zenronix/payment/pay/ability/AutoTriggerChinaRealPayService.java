/*
 * Declares a Spring Cloud OpenFeign client for the "pay" service, whose single call sends a POST
 * to the class-level path plus "dealChinaRealPay".
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.AutoTriggerChinaRealPayRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient("pay")
@TempServiceInfo(version = "2.0-SNAPSHOT",invokeTypes = ServiceInvokeType.SpringCloud,group ="PAY_GROUP_LOCAL")
@RequestMapping("PAY_GROUP_LOCAL/2.0-SNAPSHOT/com.zenronix.payment.pay.ability.AutoTriggerChinaRealPayService")
public interface AutoTriggerChinaRealPayService {

    /**
     * Takes no arguments, so the POST carries no request body, and the caller learns the outcome
     * only from the returned response object.
     */
    @PostMapping(value = "dealChinaRealPay")
    AutoTriggerChinaRealPayRspBO dealChinaRealPay();
}
