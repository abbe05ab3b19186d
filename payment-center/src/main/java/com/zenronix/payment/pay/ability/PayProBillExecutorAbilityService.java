/*
 * Acts as a Feign proxy. Calls go as HTTP POST to fsc-service under PAYMENT_GROUP_DEV/2.0.0
 * followed by this interface's qualified name, written out by hand in the path attribute.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProBillExecutorAbilityServiceReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillExecutorAbilityServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-对账执行
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProBillExecutorAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProBillExecutorAbilityService {
	
	/**
	 * Posts the request object as the body to .../PayProBillExecutorAbilityService/execBill and
	 * maps the response body onto PayProBillExecutorAbilityServiceRspBo for the caller.
	 */
	@PostMapping("execBill")
	public PayProBillExecutorAbilityServiceRspBo execBill(@RequestBody PayProBillExecutorAbilityServiceReqBo payProBillExecutorAbilityServiceReqBo);
}
