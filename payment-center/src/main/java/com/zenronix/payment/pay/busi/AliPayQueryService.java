/*
 * Exposes dealQuery as an OpenFeign client of fsc-service. The call posts AliPayQueryReqBo as the
 * body and returns the decoded AliPayQueryRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliPayQueryReqBo;
import com.zenronix.payment.pay.busi.bo.AliPayQueryRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliPayQueryService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface AliPayQueryService {

	/**
	 * The endpoint is the literal FeignClient path followed by dealQuery. A change to either
	 * string moves the URL the client posts to.
	 */
	@PostMapping("dealQuery")
    AliPayQueryRspBo dealQuery(@RequestBody AliPayQueryReqBo req);

}
