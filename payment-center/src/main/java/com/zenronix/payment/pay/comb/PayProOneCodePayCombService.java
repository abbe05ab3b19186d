/*
 * Feign client whose dealOneCodePay call posts a PayProOneCodePayCombReqBo to fsc-service and
 * returns the decoded PayProOneCodePayCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProOneCodePayCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProOneCodePayCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProOneCodePayCombService")

public interface PayProOneCodePayCombService {
	
	/**
	 * Under Feign's default error handling, a non-2xx reply surfaces as an exception instead of as
	 * a PayProOneCodePayCombRspBo.
	 */
	@PostMapping("dealOneCodePay")
	PayProOneCodePayCombRspBo dealOneCodePay(@RequestBody PayProOneCodePayCombReqBo  payProOneCodePayCombReqBo);
}
