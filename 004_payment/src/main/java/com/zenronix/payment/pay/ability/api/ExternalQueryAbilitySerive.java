/*
 * Declares a single operation, dealQuery, that maps an ExternalQueryAbilityReqBo request to an
 * ExternalQueryAbilityRspBo response.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.ExternalQueryAbilityReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.ExternalQueryAbilityRspBo;

public interface ExternalQueryAbilitySerive {
	public ExternalQueryAbilityRspBo dealQuery(ExternalQueryAbilityReqBo externalQueryAbilityReqBo);
}
