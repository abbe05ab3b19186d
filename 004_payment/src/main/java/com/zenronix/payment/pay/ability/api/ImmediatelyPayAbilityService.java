/*
 * Declares dealPay over ImmediatelyPayAbilityServiceReqBo and ImmediatelyPayAbilityServiceRspBo;
 * NativePayAbilityService and WeChatMicroProgramPayAbilityService also name their method dealPay.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.ImmediatelyPayAbilityServiceReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.ImmediatelyPayAbilityServiceRspBo;

public interface ImmediatelyPayAbilityService {

	public ImmediatelyPayAbilityServiceRspBo dealPay(ImmediatelyPayAbilityServiceReqBo immediatelyPayAbilityServiceReqBo);
}
