/*
 * Declares a Spring Cloud OpenFeign client that posts a request body to the wspPay endpoint of the
 * fsc-service service and maps the reply into a response object.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.WspPayComReqBO;
import com.zenronix.payment.pay.comb.bo.WspPayComRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path ends in this interface's full name, so moving or renaming it requires editing the path.
 */
@TempServiceInfo(version = "2.0.0",group = "PAYMENT_GROUP_DEV",invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name="fsc-service",path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.WspPayCombService")
public interface WspPayCombService {

    /**
     * Declares no checked exception, unlike dealRefund and dealUniPay.
     */
    @PostMapping("wspPay")
    WspPayComRspBO wspPay(@RequestBody WspPayComReqBO wspPayComReqBO);
}
