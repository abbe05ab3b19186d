/*
 * Declares cashierPay, which maps a CashierUrlEncrypReqBo to a CashierUrlEncrypRspBo;
 * CashierUrlUnencryptedService uses the same method name.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.CashierUrlEncrypReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.CashierUrlEncrypRspBo;

public interface CashierUrlEncryptService {
	 
    CashierUrlEncrypRspBo cashierPay(CashierUrlEncrypReqBo cashierUrlEncrypReqBo);
}
