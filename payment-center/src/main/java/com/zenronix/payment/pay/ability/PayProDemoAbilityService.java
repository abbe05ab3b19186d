/*
 * Feign proxy definition whose one method becomes an HTTP POST against fsc-service, addressed by
 * group, version and this interface's qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.bo.PayProBaseRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * 支付中心-公共服务demo
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProDemoAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProDemoAbilityService {
	
	/**
	 * Takes no argument, so the POST to .../PayProDemoAbilityService/doTest has no body. The
	 * response is mapped onto PayProBaseRspBo.
	 */
	@PostMapping("doTest")
	public PayProBaseRspBo doTest();
}
