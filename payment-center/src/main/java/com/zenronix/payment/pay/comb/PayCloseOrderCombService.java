/*
 * Feign client whose dealCloseOrder call posts a CloseOrderCombReqBO to fsc-service and decodes a
 * CloseOrderCombRspBO.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.CloseOrderCombReqBO;
import com.zenronix.payment.pay.comb.bo.CloseOrderCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayCloseOrderCombService")

public interface PayCloseOrderCombService {

	/**
	 * Resolves to a POST at the client path plus /dealCloseOrder, and Feign's configured encoder
	 * serializes the request object into the body.
	 */
	@PostMapping("dealCloseOrder")
	CloseOrderCombRspBO dealCloseOrder(@RequestBody CloseOrderCombReqBO closeOrderCombReqBO);
}
