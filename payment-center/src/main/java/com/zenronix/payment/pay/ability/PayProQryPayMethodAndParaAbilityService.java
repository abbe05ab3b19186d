/*
 * Feign client that queries payment methods together with their payment parameters from
 * fsc-service in one call. Its route is the path prefix plus qryPayMethodAndParas.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQryPayMethodAndParaReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryPayMethodAndParaRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 支付方式和支付参数信息
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryPayMethodAndParaAbilityService")
public interface PayProQryPayMethodAndParaAbilityService {

    /**
     * The mapping string must match the server's route exactly, because Feign sends it as written
     * in the annotation.
     */
    @PostMapping("qryPayMethodAndParas")
    PayProQryPayMethodAndParaRspBo qryPayMethodAndParas(@RequestBody PayProQryPayMethodAndParaReqBo payProQryPayMethodAndParaReqBo);
}
