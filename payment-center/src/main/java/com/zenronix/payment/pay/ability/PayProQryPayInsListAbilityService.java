/*
 * Feign client that lists payment institution information from fsc-service. Its route is this path
 * prefix plus queryPayInsList.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQryPayInsListReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryPayInsListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 支付机构信息
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryPayInsListAbilityService")
public interface PayProQryPayInsListAbilityService {

    /**
     * Any filter conditions travel inside the request object, sent as the JSON body of a POST. The
     * method declares no query parameters or path variables of its own.
     */
    @PostMapping("queryPayInsList")
    PayProQryPayInsListRspBo queryPayInsList(@RequestBody PayProQryPayInsListReqBo payProQryPayInsListReqBo);
}
