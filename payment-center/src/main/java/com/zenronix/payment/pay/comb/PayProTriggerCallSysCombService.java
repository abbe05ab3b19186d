/*
 * Feign client whose callSys call posts a PayProTriigerCallSysCombReqBo to fsc-service and decodes
 * a PayProTriggerCallSysCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProTriggerCallSysCombRspBo;
import com.zenronix.payment.pay.comb.bo.PayProTriigerCallSysCombReqBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProTriggerCallSysCombService")

public interface PayProTriggerCallSysCombService {
	/**
	 * Resolves to a POST at the client path followed by /callSys, sending the request object as
	 * the body and blocking until a reply or an error arrives.
	 */
	@PostMapping("callSys")
	PayProTriggerCallSysCombRspBo callSys(@RequestBody PayProTriigerCallSysCombReqBo payProTriggerCallSysCombServiceReqBo);
}
