/*
 * Exposes dealAliPayClose as an OpenFeign client of fsc-service. A call posts
 * AliPayCloseBusiServiceReqBO as the body and reads the reply into AliPayCloseBusiServiceRspBO.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliPayCloseBusiServiceReqBO;
import com.zenronix.payment.pay.busi.bo.AliPayCloseBusiServiceRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliPayCloseBusiService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface AliPayCloseBusiService {

	/**
	 * The method declares the checked type Exception, so callers must handle it or rethrow it. The
	 * request goes to the FeignClient path followed by dealAliPayClose.
	 */
	@PostMapping("dealAliPayClose")
	public AliPayCloseBusiServiceRspBO dealAliPayClose(@RequestBody AliPayCloseBusiServiceReqBO tradeReqBO)
			throws Exception;

}
