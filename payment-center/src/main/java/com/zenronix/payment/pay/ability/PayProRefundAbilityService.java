/*
 * Feign client for the refund service on fsc-service. The route is the path prefix plus
 * dealRefund.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 退款服务服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRefundAbilityService")
public interface PayProRefundAbilityService {

    /**
     * The encrypted refund client uses the same dealRefund mapping. Each interface has its own
     * path prefix, though, so the two calls reach different endpoints.
     */
    @PostMapping("dealRefund")
    PayProRefundAbilityRspBo dealRefund(@RequestBody PayProRefundAbilityReqBo payProRefundAbilityReqBo);
}
