/*
 * Declares queryMerchantInfo, taking a QueryMerchantInfoAbilityServiceReqBo and returning a
 * QueryMerchantInfoAbilityServiceRspBo, both from the bo.ability package rather than its req or
 * rsp subpackages.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.QueryMerchantInfoAbilityServiceReqBo;
import com.zenronix.payment.pay.bo.ability.QueryMerchantInfoAbilityServiceRspBo;

public interface QueryMerchantInfoAbilityService {
	
	public QueryMerchantInfoAbilityServiceRspBo queryMerchantInfo(QueryMerchantInfoAbilityServiceReqBo queryMerchantInfoAbilityServiceReqBo);

}
