/*
 * Declares one operation, wspPayAbility, which takes a WspPayOutAbilityReqBO and returns a
 * WspPayOutAbilityRspBO.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.WspPayOutAbilityReqBO;
import com.zenronix.payment.pay.bo.ability.rsp.WspPayOutAbilityRspBO;

public interface WspPayOutAbilityService {
	
	public WspPayOutAbilityRspBO wspPayAbility(WspPayOutAbilityReqBO wspPayOutAbilityReqBO);

}
