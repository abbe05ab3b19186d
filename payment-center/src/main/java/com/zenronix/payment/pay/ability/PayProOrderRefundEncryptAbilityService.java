/*
 * Feign proxy interface whose single method is served remotely by fsc-service, addressed by
 * PAYMENT_GROUP_DEV, 2.0.0 and this interface's fully qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProOrderRefundEncryptAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProOrderRefundEncryptAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-退款（微信、支付宝、一网通）
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProOrderRefundEncryptAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProOrderRefundEncryptAbilityService {
	
	/**
	 * Posts the request object to .../refundEncrypt under this interface's base path. This is a
	 * separate route from the plain refund client, and the reply is read as
	 * PayProOrderRefundEncryptAbilityRspBo.
	 */
	@PostMapping("refundEncrypt")
	public PayProOrderRefundEncryptAbilityRspBo refundEncrypt(@RequestBody PayProOrderRefundEncryptAbilityReqBo payProOrderRefundEncryptAbilityReqBo);
}
