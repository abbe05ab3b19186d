/*
 * Feign client whose createOrder call posts a PayProPreparedOrderCombReqBo to fsc-service and
 * decodes the reply into a PayProPreparedOrderCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProPreparedOrderCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProPreparedOrderCombService")

public interface PayProPreparedOrderCombService {

	/**
	 * Resolves to a POST at the client path followed by /createOrder; the call blocks until
	 * fsc-service answers or Feign's timeout is reached.
	 */
	@PostMapping("createOrder")
	PayProPreparedOrderCombRspBo createOrder(@RequestBody PayProPreparedOrderCombReqBo payProPreparedOrderCombReqBo);
}
