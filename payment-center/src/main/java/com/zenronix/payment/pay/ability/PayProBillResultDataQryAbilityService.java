/*
 * Feign client interface with no local logic: each call becomes an HTTP POST to the fsc-service
 * registry name under a fixed path. That path holds the group, version and full interface name,
 * which must match what the serving side exposes.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProBillResultDataQryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillResultDataQryAbilityRspBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;
import com.zenronix.utils.generatedoc.annotation.DocInterface;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-对账结果查询
 *
 */
@DocInterface(value="对账结果查询-forPARTNERX",
		logic={"", "", ""})
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProBillResultDataQryAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProBillResultDataQryAbilityService {
	
	// For example, a call goes to
	// PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProBillResultDataQryAbilityService/queryData,
	// carrying the request object as its body. The reply is read as a paged PayProPageRspBo of
	// PayProBillResultDataQryAbilityRspBo.
	@PostMapping("queryData")
	public PayProPageRspBo<PayProBillResultDataQryAbilityRspBo> queryData(@RequestBody PayProBillResultDataQryAbilityReqBo payProBillResultDataQryAbilityReqBo);
}
