/*
 * Declares dealPay over WeChatMicroProgramPayAbilityServiceReqBo and
 * WeChatMicroProgramPayAbilityServiceRspBo; the same method name appears in
 * ImmediatelyPayAbilityService and NativePayAbilityService.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.WeChatMicroProgramPayAbilityServiceReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.WeChatMicroProgramPayAbilityServiceRspBo;

public interface WeChatMicroProgramPayAbilityService {

	public WeChatMicroProgramPayAbilityServiceRspBo dealPay(WeChatMicroProgramPayAbilityServiceReqBo weChatMicroProgramPayAbilityServiceReqBo);
}
