/*
 * Remote-call interface built by OpenFeign; its method posts to fsc-service under
 * PAYMENT_GROUP_DEV/2.0.0 followed by this interface's full name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOrderUrlEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderUrlEncryptAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-转后台模板页面生成支付链接
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderUrlEncryptAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProOrderUrlEncryptAbilityService {

	/**
	 * Shares the orderUrl mapping with PayProOrderUrlAbilityService, but the base path differs, so
	 * the URL is .../PayProOrderUrlEncryptAbilityService/orderUrl. The reply becomes
	 * PayProOrderUrlEncryptAbilityRspBo.
	 */
	@PostMapping("orderUrl")
	public PayProOrderUrlEncryptAbilityRspBo orderUrl(@RequestBody PayProOrderUrlEncryptAbilityReqBo payProOrderUrlEncryptAbilityReqBo);
}
