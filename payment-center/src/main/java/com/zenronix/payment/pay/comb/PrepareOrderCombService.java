/*
 * Declares a Spring Cloud OpenFeign client for the fsc-service service: callers pass a
 * prepare-order request object, Feign serializes it into the body of an HTTP POST, and the reply
 * is mapped back into the response object.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PrepareOrderCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PrepareOrderCombServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path is built from the group and version given in TempServiceInfo plus the fully
 * qualified interface name, so changing any of these means updating the path by hand.
 */
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name="fsc-service",path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PrepareOrderCombService")
public interface PrepareOrderCombService {

    /**
     * Resolved under the client path; no checked exception is declared, unlike dealRefund and
     * dealUniPay.
     */
    @PostMapping("dealOrder")
    PrepareOrderCombServiceRspBo dealOrder(@RequestBody PrepareOrderCombServiceReqBo prepareOrderCombServiceReqBo);
}
