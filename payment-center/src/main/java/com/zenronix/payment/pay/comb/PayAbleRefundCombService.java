/*
 * Feign client for refunds: dealRefund posts a PayAbleRefundCombReqBo to fsc-service and returns
 * the decoded PayAbleRefundCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayAbleRefundCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleRefundCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The Feign path below is built from this same group and version, followed by the interface's full
 * name, so a change made in only one of the two places leaves them out of step.
 */
@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayAbleRefundCombService")

public interface PayAbleRefundCombService {
	
	@PostMapping("dealRefund")
	PayAbleRefundCombRspBo dealRefund(@RequestBody PayAbleRefundCombReqBo payAbleRefundCombReqBo);
}
