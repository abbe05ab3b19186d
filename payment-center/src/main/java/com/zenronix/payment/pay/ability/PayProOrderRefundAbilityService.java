/*
 * Declares a Feign client; its method becomes a POST to fsc-service at a literal path built from
 * group, version and interface name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOrderRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-退款（微信、支付宝、一网通）
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderRefundAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProOrderRefundAbilityService {
	
	/**
	 * Sends the request object as the body to .../PayProOrderRefundAbilityService/refund and
	 * deserializes the response into PayProOrderRefundAbilityRspBo.
	 */
	@PostMapping("refund")
	public PayProOrderRefundAbilityRspBo refund(@RequestBody PayProOrderRefundAbilityReqBo payProOrderRefundAbilityReqBo);
}
