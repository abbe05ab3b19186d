/*
 * Feign client that posts an order query to fsc-service and receives the answer as an
 * OrderQueryCombRspBO.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.OrderQueryCombReqBO;
import com.zenronix.payment.pay.comb.bo.OrderQueryCombRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.OrderQueryCombService")

public interface OrderQueryCombService {

	/**
	 * Unlike the other clients in this package, this method declares throws Exception, so every
	 * caller must catch or rethrow a checked exception.
	 */
	@PostMapping("orderQueryComb")
	OrderQueryCombRspBO orderQueryComb(@RequestBody OrderQueryCombReqBO orderQueryCombReq) throws Exception;
}
