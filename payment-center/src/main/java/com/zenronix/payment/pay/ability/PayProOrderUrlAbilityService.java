/*
 * Feign client: the proxy issues an HTTP POST to fsc-service, with a base path of group, version
 * and this interface's qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOrderUrlAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-转后台模板页面生成支付链接
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderUrlAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProOrderUrlAbilityService {

	/**
	 * Posts the request object to .../PayProOrderUrlAbilityService/orderUrl and reads the result
	 * into PayProOrderUrlAbilityRspBo. No work happens locally.
	 */
	@PostMapping("orderUrl")
	public PayProOrderUrlAbilityRspBo orderUrl(@RequestBody PayProOrderUrlAbilityReqBo payProOrderUrlAbilityReqBo);
}
