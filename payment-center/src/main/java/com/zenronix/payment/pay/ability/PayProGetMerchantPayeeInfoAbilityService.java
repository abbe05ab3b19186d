/*
 * Feign client whose only method is carried out remotely. The proxy issues a POST to fsc-service
 * using a path that repeats PAYMENT_GROUP_DEV, 2.0.0 and this interface's qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProGetMerchantPayeeInfoAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProGetMerchantPayeeInfoAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-根据商家Id、订单号判断一码付方式、商家号、商家key、商家证书路径
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProGetMerchantPayeeInfoAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProGetMerchantPayeeInfoAbilityService {
	
	/**
	 * Serializes the request object into the POST body for .../getPayeeInfo and converts the reply
	 * into PayProGetMerchantPayeeInfoAbilityRspBo. Nothing is computed locally.
	 */
	@PostMapping("getPayeeInfo")
	public PayProGetMerchantPayeeInfoAbilityRspBo getPayeeInfo(@RequestBody PayProGetMerchantPayeeInfoAbilityReqBo payProGetMerchantPayeeInfoAbilityReqBo);
}
