/*
 * Feign client that posts a PayAbleDealPayCombReqBo to fsc-service and returns the decoded
 * PayAbleDealPayCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayAbleDealPayCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleDealPayCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayAbleDealPayCombService")
public interface PayAbleDealPayCombService {
	
	/**
	 * PayProWxJsapiCombService also maps dealOrder, but each client path ends with its own
	 * interface name, so the two requests go to different URLs.
	 */
	@PostMapping("dealOrder")
	PayAbleDealPayCombRspBo dealOrder(@RequestBody PayAbleDealPayCombReqBo payAbleDealPayCombReqBo);
}
