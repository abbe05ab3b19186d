/*
 * Feign client for querying the status of a refund request, sending POSTs to fsc-service under the
 * PAYMENT_GROUP_DEV/2.0.0 prefix followed by this interface's qualified name, with SpringCloud
 * recorded as the invocation type.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProAbleQueryRefundStatusAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProAbleQueryRefundStatusAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 退款申请状态查询服务能力（互联一点通）
 */

@TempServiceInfo(
        version = "2.0.0",
        group = "PAYMENT_GROUP_DEV",
        invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProAbleQueryRefundStatusAbilityService")
public interface PayProAbleQueryRefundStatusAbilityService {

    // Posts reqBo as the body to queryRefundStatus and decodes the reply into
    // PayProAbleQueryRefundStatusAbilityRspBo; no other operation is declared.
    @PostMapping("queryRefundStatus")
    PayProAbleQueryRefundStatusAbilityRspBo queryRefundStatus(@RequestBody PayProAbleQueryRefundStatusAbilityReqBo reqBo);
}
