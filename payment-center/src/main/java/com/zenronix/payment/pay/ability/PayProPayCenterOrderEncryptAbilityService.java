/*
 * Declares an OpenFeign client whose only method runs remotely. The proxy posts to fsc-service at
 * a fixed path of group, version and this interface's name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPayCenterOrderEncryptAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-统一下单接口（微信、支付宝、一网通）
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProPayCenterOrderEncryptAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProPayCenterOrderEncryptAbilityService {

    /**
     * Target is .../PayProPayCenterOrderEncryptAbilityService/dealOrder, distinct from the three
     * other dealOrder routes only through the base path. The request object is sent as the body
     * and the reply is read as PayProPayCenterOrderEncryptAbilityRspBo.
     */
    @PostMapping("dealOrder")
    public PayProPayCenterOrderEncryptAbilityRspBo dealOrder(@RequestBody PayProPayCenterOrderEncryptAbilityReqBo payProPayCenterOrderEncryptAbilityReqBo);
}
