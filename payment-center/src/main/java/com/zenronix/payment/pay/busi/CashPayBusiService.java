/*
 * Declares one operation from CashPayBusiReqBo to CashPayBusiRspBo that throws Exception, so every
 * caller must catch or rethrow it.
 */
package com.zenronix.payment.pay.busi;

import com.zenronix.payment.pay.busi.bo.CashPayBusiReqBo;
import com.zenronix.payment.pay.busi.bo.CashPayBusiRspBo;

/**
 * <p>Title: 现金支付</p>
 */
public interface CashPayBusiService {

    CashPayBusiRspBo dealCashPay(CashPayBusiReqBo reqBo) throws Exception;
}
