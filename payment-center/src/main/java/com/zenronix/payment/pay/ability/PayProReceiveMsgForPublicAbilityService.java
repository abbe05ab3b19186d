/*
 * Feign client for the message handling service on fsc-service. Requests post to the path prefix
 * plus dealMsg.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProReceiveMsgForPublicAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProReceiveMsgForPublicAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 消息处理服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProReceiveMsgForPublicAbilityService")
public interface PayProReceiveMsgForPublicAbilityService {

    /**
     * The message is carried in the request object, and the handling outcome comes back in the
     * response object. This interface adds nothing beyond the remote call, so timeouts and retries
     * follow the Feign client configuration.
     */
    @PostMapping("dealMsg")
    PayProReceiveMsgForPublicAbilityRspBo dealMsg(@RequestBody PayProReceiveMsgForPublicAbilityReqBo payProReceiveMsgForPublicAbilityReqBo);
}
