/*
 * Declares a Spring Cloud OpenFeign client: a runtime proxy turns each call into an HTTP POST to
 * an instance registered as fsc-service. The request path joins the group PAYMENT_GROUP_DEV, the
 * version 2.0.0 and this interface's qualified name as one literal string, so it does not change
 * if the interface is renamed or moved.
 */
package com.zenronix.payment.pay.ability;

import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProBillDetailListQryAbilityRspBo;
import com.zenronix.payment.pay.common.base.bo.PayProPageRspBo;
import com.zenronix.utils.generatedoc.annotation.DocInterface;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;

/**
 * 支付中心-对账明细列表查询
 *
 */
@DocInterface(value="对账结果数据列表查询",
		logic={"", "", ""})
@FeignClient(name="fsc-service", path="PAYMENT_GROUP_DEV/2.0.0/com.zenronix.payment.pay.ability.PayProBillDetailListQryAbilityService")
@TempServiceInfo(version = "2.0.0", group = "PAYMENT_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
public interface PayProBillDetailListQryAbilityService {
	
	// Serializes the request object as the POST body to
	// .../PayProBillDetailListQryAbilityService/qryDetailList and reads the reply into a
	// PayProPageRspBo whose rows are PayProBillDetailListQryAbilityRspBo.
	@PostMapping("qryDetailList")
	public PayProPageRspBo<PayProBillDetailListQryAbilityRspBo> qryDetailList(@RequestBody PayProBillDetailListQryAbilityReqBo payProBillDetailListQryAbilityReqBo);
}
