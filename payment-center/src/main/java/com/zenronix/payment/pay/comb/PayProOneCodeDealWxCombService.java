/*
 * Feign client whose dealWxOneCode call posts a PayProOneCodeDealWxCombReqBo to fsc-service and
 * reads back a PayProOneCodeDealWxCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProOneCodeDealWxCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOneCodeDealWxCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProOneCodeDealWxCombService")

public interface PayProOneCodeDealWxCombService {

	/**
	 * Sits beside PayProOneCodePayCombService, which maps dealOneCodePay; the two are separate
	 * endpoints with distinct request and response types.
	 */
	@PostMapping("dealWxOneCode")
	PayProOneCodeDealWxCombRspBo dealWxOneCode(@RequestBody PayProOneCodeDealWxCombReqBo payProOneCodeDealWxCombReqBo);
}
