/*
 * Feign client for querying business system information on the fsc-service service. The request
 * path is a literal string holding the group, version and interface name, followed by the method
 * mapping. Renaming the interface does not change the route unless this path string is edited too.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryBusiSystemListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description:  业务系统信息
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryBusiSystemListAbilityService")
public interface PayProQryBusiSystemListAbilityService {

    /**
     * Posts the request object as the JSON body and binds the reply to the response object.
     */
    @PostMapping("queryBusiSystems")
    PayProQryBusiSystemListRspBo queryBusiSystems(@RequestBody PayProQryBusiSystemListReqBo payProQryBusiSystemListReqBo);
}
