/*
 * Feign client whose processNotice call posts a PayProProcessRefundNotifyCombReqBo to fsc-service
 * and decodes a PayProProcessRefundNotifyCombRspBo.
 */
package com.zenronix.payment.pay.comb;

import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombReqBo;
import com.zenronix.payment.pay.comb.bo.PayProProcessRefundNotifyCombRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(
        group = "PAYMENT_GROUP_DEV", version = "2.0.0",
        invokeTypes = ServiceInvokeType.SpringCloud
)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.comb.PayProProcessRefundNotifyCombService")

public interface PayProProcessRefundNotifyCombService {
	
	/**
	 * The method name and mapping segment match PayProProcessNoticeCombService, yet the endpoint
	 * is separate because the client path carries this interface's full name, so the URL ends in
	 * PayProProcessRefundNotifyCombService/processNotice.
	 */
	@PostMapping("processNotice")
	PayProProcessRefundNotifyCombRspBo processNotice(@RequestBody PayProProcessRefundNotifyCombReqBo payProProcessRefundNotifyCombReqBo);
}
