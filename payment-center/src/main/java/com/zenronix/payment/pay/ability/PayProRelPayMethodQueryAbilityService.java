/*
 * Feign client for querying related payment methods on fsc-service. It is the read counterpart to
 * the related payment method operation client and has its own path.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRelPayMethodQueryRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 关联支付方式查询服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProRelPayMethodQueryAbilityService")
public interface PayProRelPayMethodQueryAbilityService {

    /**
     * Posts the query conditions as the JSON body and returns the server's reply bound to the
     * query response object.
     */
    @PostMapping("queryRelPayMethod")
    PayProRelPayMethodQueryRspBo queryRelPayMethod(@RequestBody PayProRelPayMethodQueryReqBo payProRelPayMethodQueryReqBo);
}
