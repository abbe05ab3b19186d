/*
 * Declares one operation, appletOrder, that takes an AppetOrderAbilityReqBo and returns an
 * AppetOrderAbilityRspBo, so callers depend only on this contract.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.AppetOrderAbilityReqBo;
import com.zenronix.payment.pay.bo.ability.AppetOrderAbilityRspBo;

public interface AppetOrderAbilityService {

	/**
	 * 下小程序订单.
	 * 
	 * @param appetOrderAbilityReqBo
	 * @return
	 */
	AppetOrderAbilityRspBo appletOrder(AppetOrderAbilityReqBo appetOrderAbilityReqBo);

}
