/*
 * Feign client whose dealOrder call posts a PayProWxJsapiCombReqBo to fsc-service and decodes a
 * PayProWxJsapiCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProWxJsapiCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProWxJsapiCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProWxJsapiCombService")

public interface PayProWxJsapiCombService {
	
	/**
	 * PayAbleDealPayCombService also maps dealOrder, but the client paths end in different
	 * interface names, so each call reaches its own URL.
	 */
	@PostMapping("dealOrder")
	PayProWxJsapiCombRspBo dealOrder(@RequestBody PayProWxJsapiCombReqBo payProWxJsapiCombReqBo);
}
