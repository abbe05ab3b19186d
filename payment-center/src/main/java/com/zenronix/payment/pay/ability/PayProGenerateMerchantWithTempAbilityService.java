/*
 * Feign client for one remote operation. The proxy posts to fsc-service at a path made from
 * PAYMENT_GROUP_DEV, 2.0.0 and this interface's full name. Callers get the remote result back as a
 * typed response object.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProGenerateMerchantWithTempAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProGenerateMerchantWithTempAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-按模板生成商家
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProGenerateMerchantWithTempAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProGenerateMerchantWithTempAbilityService {
	
	/**
	 * Sends the request object as the JSON-converted body of a POST to .../generateMerchant. The
	 * returned body is deserialized into PayProGenerateMerchantWithTempAbilityRspBo.
	 */
	@PostMapping("generateMerchant")
	public PayProGenerateMerchantWithTempAbilityRspBo generateMerchant(@RequestBody PayProGenerateMerchantWithTempAbilityReqBo payProGenerateMerchantWithTempAbilityReqBo);
}
