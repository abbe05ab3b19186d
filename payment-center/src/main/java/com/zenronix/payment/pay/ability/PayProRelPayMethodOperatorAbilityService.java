/*
 * Feign client for operations on related payment methods on fsc-service. Its single call posts to
 * the path prefix plus dealRelPayMethod.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodOperatorReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodOperatorRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 关联支付方式操作服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRelPayMethodOperatorAbilityService")
public interface PayProRelPayMethodOperatorAbilityService {

    /**
     * The request object alone describes the operation, since this client has one endpoint rather
     * than separate add, update and delete calls like the payment parameter client.
     */
    @PostMapping("dealRelPayMethod")
    PayProRelPayMethodOperatorRspBo dealRelPayMethod(@RequestBody PayProRelPayMethodOperatorReqBo payProRelPayMethodOperatorReqBo);
}
