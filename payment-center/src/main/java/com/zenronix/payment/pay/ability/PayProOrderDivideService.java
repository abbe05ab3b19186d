/*
 * Declares a Spring Cloud OpenFeign client. Each dealDivide call becomes an HTTP POST to the
 * fsc-service service, with the request object sent as the JSON body and the reply read back into
 * PayDivideRspBO.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayDivideReqBO;
import com.zenronix.payment.pay.ability.bo.PayDivideRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

@FeignClient(value = "fsc-service")
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = { ServiceInvokeType.SpringCloud })
@RequestMapping(value = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderDivideService")
public interface PayProOrderDivideService {

    // The remote path is the class-level RequestMapping prefix followed by dealDivide, so editing
    // either string moves the endpoint.
    @PostMapping("dealDivide")
    PayDivideRspBO dealDivide(@RequestBody PayDivideReqBO payDivideReqBO);

}
