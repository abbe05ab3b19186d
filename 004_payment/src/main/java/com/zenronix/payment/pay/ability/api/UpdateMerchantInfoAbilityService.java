/*
 * Declares updateMerchantInfo, which takes an UpdateMerchantInfoAbilityReqBo but returns a
 * MerchantInfoUpdateAbilityRspBo, whose name puts the words in another order.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.MerchantInfoUpdateAbilityRspBo;
import com.zenronix.payment.pay.bo.ability.UpdateMerchantInfoAbilityReqBo;

public interface UpdateMerchantInfoAbilityService {
	public MerchantInfoUpdateAbilityRspBo updateMerchantInfo(UpdateMerchantInfoAbilityReqBo updateMerchantInfoAbilityReqBo);
}
