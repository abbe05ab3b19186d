/*
 * Feign client whose queryBill call posts a PayProQueryBillCombReqBo to fsc-service and decodes a
 * PayProQueryBillCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProQueryBillCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQueryBillCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProQueryBillCombService")

public interface PayProQueryBillCombService {
	
	@PostMapping("queryBill")
	PayProQueryBillCombRspBo queryBill(@RequestBody PayProQueryBillCombReqBo payProQueryBillCombService);
}
