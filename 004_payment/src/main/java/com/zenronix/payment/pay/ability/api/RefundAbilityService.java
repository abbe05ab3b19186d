/*
 * Declares dealRefund over RefundAbilityServiceReqBo and RefundAbilityServiceRspBo;
 * RefundEncryptService declares a method of the same name over different types.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.RefundAbilityServiceReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.RefundAbilityServiceRspBo;

/**
 * 
 * @Description: 退款抽象接口
 */
public interface RefundAbilityService {
	
	RefundAbilityServiceRspBo dealRefund(RefundAbilityServiceReqBo refundAbilityServiceReqBo);
}
