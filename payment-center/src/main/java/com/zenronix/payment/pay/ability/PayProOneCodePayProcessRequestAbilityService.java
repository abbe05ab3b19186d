/*
 * Feign client declaring one remote POST operation on fsc-service. Its base path is a fixed string
 * of group, version and this interface's qualified name, so a change to any of those needs a
 * matching edit here.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOneCodePayProcessRequestAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOneCodePayProcessRequestAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 一码付微信支付-处理支付请求
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOneCodePayProcessRequestAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProOneCodePayProcessRequestAbilityService {

    /**
     * Full target is
     * PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOneCodePayProcessRequestAbilityService/processRequest.
     * The request object is the body, and the reply is read into
     * PayProOneCodePayProcessRequestAbilityServiceRspBo.
     */
    @PostMapping("processRequest")
    public PayProOneCodePayProcessRequestAbilityServiceRspBo processRequest(@RequestBody PayProOneCodePayProcessRequestAbilityServiceReqBo payProOneCodePayProcessRequestAbilityServiceReqBo);
}
