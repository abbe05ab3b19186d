/*
 * Feign client whose querySuccessData call posts a PayProQuerySuccessDataCombServiceReqBo to
 * fsc-service and decodes a PayProQuerySuccessDataCombServiceRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProQuerySuccessDataCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQuerySuccessDataCombServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The group and version values here are the same strings that open the Feign path, whose last
 * segment is this interface's fully qualified name.
 */
@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProQuerySuccessDataCombService")

public interface PayProQuerySuccessDataCombService {
	
	@PostMapping("querySuccessData")
	PayProQuerySuccessDataCombServiceRspBo querySuccessData(@RequestBody PayProQuerySuccessDataCombServiceReqBo payProQuerySuccessDataCombServiceReqBo);
}
