/*
 * Feign client that lists merchant information from fsc-service. It builds its URL like the other
 * clients in this package: the literal group, version and interface name, then the method mapping.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoListReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoListRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 商户信息
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryMerchantInfoListAbilityService")
public interface PayProQryMerchantInfoListAbilityService {

    /**
     * Mapping qryMerchantInfos differs from qryMerchantDetail in the detail client. Each interface
     * also has its own path prefix, so the two routes do not collide.
     */
    @PostMapping("qryMerchantInfos")
    PayProQryMerchantInfoListRspBo qryMerchantInfos(@RequestBody PayProQryMerchantInfoListReqBo payProQryMerchantInfoListReqBo);
}
