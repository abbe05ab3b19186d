/*
 * Feign client for querying payment methods from fsc-service. Calls post to the path prefix
 * followed by queryPayMethods.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQryPayMethodReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryPayMethodRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 支付方式服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryPayMethodAbilityService")
public interface PayProQryPayMethodAbilityService {

    /**
     * Only the request and response objects are exchanged, and Feign's decoder binds the response
     * body to the response object.
     */
    @PostMapping("queryPayMethods")
    PayProQryPayMethodRspBo queryPayMethods(@RequestBody PayProQryPayMethodReqBo payProQryPayMethodReqBo);
}
