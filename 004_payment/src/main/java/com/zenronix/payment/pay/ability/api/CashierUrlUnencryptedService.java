/*
 * Declares cashierPay over CashierUrlUnencryptedReqBo and CashierUrlUnencryptedRspBo, with the
 * same method name as CashierUrlEncryptService but its own request and response types.
 */
package com.zenronix.payment.pay.ability.api;

import com.zenronix.payment.pay.bo.ability.req.CashierUrlUnencryptedReqBo;
import com.zenronix.payment.pay.bo.ability.rsp.CashierUrlUnencryptedRspBo;

public interface CashierUrlUnencryptedService {
    //收银台统一入口URL不加密
	public CashierUrlUnencryptedRspBo cashierPay(CashierUrlUnencryptedReqBo reqBo);
}
