/*
 * Declares a Spring Cloud OpenFeign client that posts a unified pay request to the fsc-service
 * service and returns the mapped response object.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.UniPayCombReqBO;
import com.zenronix.payment.pay.comb.bo.UniPayCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * Group and version appear both in TempServiceInfo and inside the Feign path, so the two must be
 * changed together.
 */
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name="fsc-service",path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.UniPayCombService")
public interface UniPayCombService {

    /**
     * Declares throws Exception, so every caller has to handle or propagate a checked exception.
     */
    @PostMapping("dealUniPay")
    UniPayCombRspBO dealUniPay(@RequestBody UniPayCombReqBO uniPayCombReqBO) throws Exception;
}
