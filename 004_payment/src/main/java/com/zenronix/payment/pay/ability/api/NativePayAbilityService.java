/*
 * Declares one operation, dealPay, that maps a NativePayAbilityReqBo request to a
 * NativePayAbilityRspBo response.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.NativePayAbilityReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.NativePayAbilityRspBo;

/**
 * 统一收银台
 * 
 *
 */
public interface NativePayAbilityService {
	public NativePayAbilityRspBo dealPay(NativePayAbilityReqBo nativePayAbilityReqBo);
}
