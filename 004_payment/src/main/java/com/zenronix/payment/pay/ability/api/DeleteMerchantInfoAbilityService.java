/*
 * Declares deleteMerchantInfo as the only operation, taking a
 * DeleteMerchantInfoAbilityServiceReqBo and returning a DeleteMerchantInfoAbilityServiceRspBo,
 * both from the bo.ability package itself.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.DeleteMerchantInfoAbilityServiceReqBo;
import com.zenronix.payment.pay.bo.ability.DeleteMerchantInfoAbilityServiceRspBo;

public interface DeleteMerchantInfoAbilityService {
	public DeleteMerchantInfoAbilityServiceRspBo deleteMerchantInfo(DeleteMerchantInfoAbilityServiceReqBo deleteMerchantInfoAbilityServiceReqBo);
}
