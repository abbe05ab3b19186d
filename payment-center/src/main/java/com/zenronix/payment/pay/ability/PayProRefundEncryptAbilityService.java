/*
 * Feign client for the refund service variant on fsc-service that includes encryption and
 * decryption.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRefundEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundEncryptAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 含加解密操作的退款服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRefundEncryptAbilityService")
public interface PayProRefundEncryptAbilityService {

    /**
     * Shares the dealRefund mapping with the plain refund client. Only the interface name embedded
     * in the path string separates the two routes, so that segment must not be copied between the
     * two files.
     */
    @PostMapping("dealRefund")
    PayProRefundEncryptAbilityRspBo dealRefund(@RequestBody PayProRefundEncryptAbilityReqBo payProRefundEncryptAbilityReqBo);
}
