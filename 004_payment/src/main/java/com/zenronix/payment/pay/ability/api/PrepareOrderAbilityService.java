/*
 * Declares dealOrder as the only operation, which takes a PrepareOrderAbilityServiceReqBo and
 * returns a PrepareOrderAbilityServiceRspBo.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.PrepareOrderAbilityServiceReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.PrepareOrderAbilityServiceRspBo;

public interface PrepareOrderAbilityService {
	
	public PrepareOrderAbilityServiceRspBo dealOrder(PrepareOrderAbilityServiceReqBo prepareOrderAbilityServiceReqBo);
}
