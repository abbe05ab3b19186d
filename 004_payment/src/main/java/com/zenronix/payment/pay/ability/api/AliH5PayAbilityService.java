/*
 * Declares a single operation, aliH5Pay, that turns an AliH5PayAbilityReqBO request into an
 * AliH5PayAbilityRspBO response.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.AliH5PayAbilityReqBO;
import com.zenronix.payment.pay.bo.ability.rsp.AliH5PayAbilityRspBO;

public interface AliH5PayAbilityService {
	
	AliH5PayAbilityRspBO aliH5Pay(AliH5PayAbilityReqBO aliH5PayAbilityReqBO);
}
