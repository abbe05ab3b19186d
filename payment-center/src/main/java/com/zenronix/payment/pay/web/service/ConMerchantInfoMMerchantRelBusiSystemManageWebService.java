/*
 * Declares a Spring Cloud OpenFeign client for maintaining the link between a merchant and a
 * business system. Feign builds the proxy, sends the request object as a JSON POST body to the
 * fsc-service instance, and returns the reply as a PayCenterRspBo wrapping BaseRspInfoBO.
 */
package com.zenronix.payment.pay.web.service;

import com.zenronix.payment.pay.bo.BaseRspInfoBO;
import com.zenronix.payment.pay.bo.PayCenterRspBo;
import com.zenronix.payment.pay.web.bo.req.MerchantBusiSystemManagerReqBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The target URL is the Feign path followed by the method mapping, ending in
 * "/merchantRelBusiSystemManage". The path repeats the group and version given here plus this
 * interface's qualified name as literal text, so renaming or moving the interface does not update
 * it.
 */
@TempServiceInfo(group = "PAYMENT_GROUP_DEV", version = "2.0.0", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "fsc-service",
		path = "PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.web.service.ConMerchantInfoMMerchantRelBusiSystemManageWebService")
public interface ConMerchantInfoMMerchantRelBusiSystemManageWebService {
	/**
	 * 商户与业务系统关系维护
	 * @param merchantBusiSystemManagerReqBO
	 * @return
	 */
	@PostMapping(value = "merchantRelBusiSystemManage")
	PayCenterRspBo<BaseRspInfoBO> merchantRelBusiSystemManage(@RequestBody MerchantBusiSystemManagerReqBO merchantBusiSystemManagerReqBO);
}
