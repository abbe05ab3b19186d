/*
 * Feign client for add, update and delete operations on related payment parameters on fsc-service.
 * All three calls share one request type and one response type and differ only in their mapping
 * under the common path prefix. The endpoint chosen, not the body, therefore decides the
 * operation.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRelPayParaReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayParaRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 支付参数关联操作服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRelPayParaAbilityService")
public interface PayProRelPayParaAbilityService {

    /**
     * Add operation, sent to addRelPayPara.
     */
    @PostMapping("addRelPayPara")
    PayProRelPayParaRspBo addRelPayPara(@RequestBody PayProRelPayParaReqBo payProRelPayParaReqBo);

    /**
     * Update operation, sent to updateRelPayPara with the same request type as add.
     */
    @PostMapping("updateRelPayPara")
    PayProRelPayParaRspBo updateRelPayPara(@RequestBody PayProRelPayParaReqBo payProRelPayParaReqBo);

    /**
     * Delete operation, sent to deleteRelPayPara. Like the others, it is a POST with a JSON body
     * rather than an HTTP DELETE.
     */
    @PostMapping("deleteRelPayPara")
    PayProRelPayParaRspBo deleteRelPayPara(@RequestBody PayProRelPayParaReqBo payProRelPayParaReqBo);
}
