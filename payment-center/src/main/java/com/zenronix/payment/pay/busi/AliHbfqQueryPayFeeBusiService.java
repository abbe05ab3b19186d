/*
 * Exposes dealQueryHbfqPayFee as an OpenFeign client of fsc-service. The call is a POST that sends
 * AliHbfqQueryPayFeeBusiReqBo as the body and returns the decoded AliHbfqQueryPayFeeBusiRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliHbfqQueryPayFeeBusiReqBo;
import com.zenronix.payment.pay.busi.bo.AliHbfqQueryPayFeeBusiRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliHbfqQueryPayFeeBusiService")
public interface AliHbfqQueryPayFeeBusiService {

	/**
	 * The full URL is the FeignClient path followed by dealQueryHbfqPayFee. Both strings must stay
	 * aligned with the endpoint exposed under that name.
	 */
	@PostMapping("dealQueryHbfqPayFee")
	public AliHbfqQueryPayFeeBusiRspBo dealQueryHbfqPayFee(@RequestBody AliHbfqQueryPayFeeBusiReqBo aliHbfqQueryPayFeeBusiReqBo);

}
