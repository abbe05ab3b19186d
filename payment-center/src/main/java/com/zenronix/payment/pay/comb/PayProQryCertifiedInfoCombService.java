/*
 * Feign client whose qryCertifiedOrder call posts a PayProQryCertifiedInfoCombServiceReqBo to
 * fsc-service and decodes a PayProQryCertifiedInfoCombServiceRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProQryCertifiedInfoCombServiceReqBo;
import com.zenronix.payment.pay.comb.bo.PayProQryCertifiedInfoCombServiceRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
		group = "PAYMENT_GROUP_DEV", version = "2.0.0",
		invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProQryCertifiedInfoCombService")

public interface PayProQryCertifiedInfoCombService {

	/**
	 * The full target is
	 * PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProQryCertifiedInfoCombService/qryCertifiedOrder
	 * on whichever fsc-service instance the client resolves, called with POST and with the request
	 * object as the body.
	 */
	@PostMapping("qryCertifiedOrder")
	PayProQryCertifiedInfoCombServiceRspBo qryCertifiedOrder(@RequestBody PayProQryCertifiedInfoCombServiceReqBo payProQryCertifiedInfoCombServiceReqBo);
}
