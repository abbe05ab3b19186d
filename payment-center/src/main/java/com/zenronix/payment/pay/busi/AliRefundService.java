/*
 * Exposes dealAliRefund as an OpenFeign client of fsc-service. A call posts AliRefundReqBo as the
 * request body and returns the decoded AliRefundRspBo.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.AliRefundReqBo;
import com.zenronix.payment.pay.busi.bo.AliRefundRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * The path literal joins group, version and interface name, with dealAliRefund appended for the
 * method. TempServiceInfo carries the same group and version.
 */
@FeignClient(name = "fsc-service", path = "PAYMENT_GROUP_DEV/2.0.0/" + "com.zenronix.payment.pay.busi.AliRefundService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface AliRefundService {

	/**
	 * 支付宝退款
	 * @return
	 */
	@PostMapping("dealAliRefund")
    AliRefundRspBo dealAliRefund(@RequestBody AliRefundReqBo aliRefundBusiReqBO);

}
