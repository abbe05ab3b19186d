/*
 * Remote-call interface: Spring Cloud OpenFeign builds a proxy whose method issues a POST to
 * fsc-service under a literal path of group, version and interface name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProGetMerchantInfoAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProGetMerchantInfoAbilityRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-根据商家Id、订单号判断是否需要增补商家数据并获取商家信息
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProGetMerchantInfoAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProGetMerchantInfoAbilityService {
	
	/**
	 * Posts the request object as the body to
	 * .../PayProGetMerchantInfoAbilityService/getMerchantInfo. A failing HTTP exchange surfaces
	 * from the proxy call instead of returning a response object.
	 */
	@PostMapping("getMerchantInfo")
	public PayProGetMerchantInfoAbilityRspBo getMerchantInfo(@RequestBody PayProGetMerchantInfoAbilityReqBo payProGetMerchantInfoAbilityReqBo);
}
