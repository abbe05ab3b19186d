/*
 * Feign client whose qryOrderStatus call posts a PayAbleQryPayStatusCombReqBo to fsc-service and
 * decodes a PayAbleQryPayStatusCombRspBo from the reply.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayAbleQryPayStatusCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayAbleQryPayStatusCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayAbleQryPayStatusCombService")

public interface PayAbleQryPayStatusCombService {

	@PostMapping("qryOrderStatus")
	PayAbleQryPayStatusCombRspBo qryOrderStatus(@RequestBody PayAbleQryPayStatusCombReqBo payAbleQryPayStatusCombReqBo);
}
