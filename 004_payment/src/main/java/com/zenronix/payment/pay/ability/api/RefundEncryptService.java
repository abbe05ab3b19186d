/*
 * Declares dealRefund over RefundEncryptReqBo and RefundEncryptRspBo, separate from the same-named
 * method in RefundAbilityService.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.RefundEncryptReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.RefundEncryptRspBo;

public interface RefundEncryptService {
	public RefundEncryptRspBo dealRefund(RefundEncryptReqBo refundEncryptReqBo);
}
