/*
 * Feign client declaring one POST operation on fsc-service. The path is a literal made from the
 * group, the version and this interface's qualified name.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProPageQryMerchantInfoReqBo;
import com.zenronix.payment.pay.ability.bo.PayProPageQryMerchantInfoRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-分页查询商家信息
 *
 */
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProPageQryMerchantInfoAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProPageQryMerchantInfoAbilityService {

	/**
	 * Sends the query object as the body to .../qryMerchantInfos. Unlike the bill queries, the
	 * result type is a plain PayProPageQryMerchantInfoRspBo, not a PayProPageRspBo wrapper.
	 */
	@PostMapping("qryMerchantInfos")
	public PayProPageQryMerchantInfoRspBo qryMerchantInfos(@RequestBody PayProPageQryMerchantInfoReqBo payProPageQryMerchantInfoReqBo);
}
