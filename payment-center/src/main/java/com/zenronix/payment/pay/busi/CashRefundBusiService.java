/*
 * Declares one operation that maps a CashRefundBusiReqBo to a CashRefundBusiRspBo, with no checked
 * exceptions declared.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.CashRefundBusiReqBo;
import com.zenronix.payment.pay.busi.bo.CashRefundBusiRspBo;

public interface CashRefundBusiService {

	CashRefundBusiRspBo dealCashRefund(CashRefundBusiReqBo cashRefundBusiReqBo);
	
}
