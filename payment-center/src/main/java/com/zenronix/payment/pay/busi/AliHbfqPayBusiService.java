/*
 * Exposes dealAliHbfq as an OpenFeign client of fsc-service. A call posts the AliHbfqPayBusiReqBo
 * as the request body and returns the decoded AliHbfqPayBusiRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliHbfqPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.AliHbfqPayBusiRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path is a literal joining group, version and interface name, with dealAliHbfq appended for
 * the method. It does not change if the interface is renamed.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliHbfqPayBusiService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface AliHbfqPayBusiService {

	@PostMapping("dealAliHbfq")
	public AliHbfqPayBusiRspBo dealAliHbfq(@RequestBody AliHbfqPayBusiReqBo srvReqBo);


}
