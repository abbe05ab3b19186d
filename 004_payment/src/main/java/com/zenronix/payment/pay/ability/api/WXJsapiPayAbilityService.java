/*
 * Declares jsapiPay as the only operation, mapping a WXJsapiPayAbilityReqBO request to a
 * WXJsapiPayAbilityRspBO response.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.WXJsapiPayAbilityReqBO;
import com.zenronix.payment.pay.bo.ability.rsp.WXJsapiPayAbilityRspBO;

/**
 * 微信JSAPI支付接口
 * 
 *
 */
public interface WXJsapiPayAbilityService {
	public WXJsapiPayAbilityRspBO jsapiPay(WXJsapiPayAbilityReqBO wxJsapiPayAbilityReqBO);
}
