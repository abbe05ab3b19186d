/*
 * Declares a single entry point, dealAliPayNotify, which consumes an AliPayNotifyAbilityReqBo and
 * answers with an AliPayNotifyAbilityRspBo.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.AliPayNotifyAbilityReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.AliPayNotifyAbilityRspBo;

public interface AliPayNotifyAbilityService {
	public AliPayNotifyAbilityRspBo dealAliPayNotify(AliPayNotifyAbilityReqBo aliPayNotifyAbilityReqBo);
}
