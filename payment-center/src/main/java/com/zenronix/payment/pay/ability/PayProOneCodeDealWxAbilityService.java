/*
 * Client-side stub generated by OpenFeign. Calling the method posts to fsc-service at
 * PAYMENT_GROUP_DEV/2.0.0 plus this interface's fully qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOneCodeDealWxAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOneCodeDealWxAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-一码付接口调用共通（公众号支付）
 *
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOneCodeDealWxAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProOneCodeDealWxAbilityService {

    /**
     * Posts the request object as the body to .../dealOneCodeWx and maps the returned body onto
     * PayProOneCodeDealWxAbilityRspBo. The whole operation runs on the remote side.
     */
    @PostMapping("dealOneCodeWx")
    public PayProOneCodeDealWxAbilityRspBo dealOneCodeWx(@RequestBody PayProOneCodeDealWxAbilityReqBo payProOneCodeDealWxAbilityReqBo);
}
