/*
 * Feign client: a generated proxy turns the single call into a POST to fsc-service under the
 * PAYMENT_GROUP_DEV/2.0.0 path prefixed with this interface's name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 清除缓存
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProCacheClearAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProCacheClearAbilityService {
	
	/**
	 * Sends a POST to .../clearCache with no request body, since the method has no parameter. The
	 * reply is read as PayProBaseRspBo.
	 */
	@PostMapping("clearCache")
	public  PayProBaseRspBo clearCache();
}
