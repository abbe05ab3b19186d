/*
 * Declares queryPayParameters, which maps a QueryPayParametersAbilityReqBO to a
 * QueryPayParametersAbilityRspBO; these types end in upper-case BO.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.QueryPayParametersAbilityReqBO;
import com.zenronix.payment.pay.bo.ability.rsp.QueryPayParametersAbilityRspBO;

public interface QueryPayParametersAbilityService {

	public QueryPayParametersAbilityRspBO queryPayParameters(QueryPayParametersAbilityReqBO queryPayParametersAbilityReqBO);
	
}
