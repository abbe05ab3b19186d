/*
 * Declares a Spring Cloud OpenFeign client that posts a refund request to the fsc-service service
 * and maps the reply into a refund response object.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.RefundCombReqBO;
import com.zenronix.payment.pay.comb.bo.RefundCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path repeats the group, the version and this interface's full name, so moving or renaming
 * the interface needs a matching path edit.
 */
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name="fsc-service",path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.RefundCombService")
public interface RefundCombService {

    /**
     * Declares throws Exception, so every caller must catch or rethrow a checked exception.
     */
    @PostMapping("dealRefund")
    RefundCombRspBO dealRefund(@RequestBody RefundCombReqBO refundCombReqBO) throws Exception;
}
