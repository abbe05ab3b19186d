/*
 * Feign client that fetches the detail of one merchant from fsc-service. Calls go to
 * PAYMENT_GROUP_DEV/2.0.0/<this interface's full name>/qryMerchantDetail, so the server must
 * publish the same group, version and mapping.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoDetailReqBo;
import com.zenronix.payment.pay.ability.bo.PayProQryMerchantInfoDetailRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * @Description: 商户信息详情服务
 */

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProQryMerchantInfoDetailAbilityService")
public interface PayProQryMerchantInfoDetailAbilityService {

    /**
     * The request object is serialized as the POST body, and the response body is decoded into the
     * detail response object.
     */
    @PostMapping("qryMerchantDetail")
    PayProQryMerchantInfoDetailRspBo qryMerchantDetail(@RequestBody PayProQryMerchantInfoDetailReqBo payProQryMerchantInfoDetailReqBo);
}
