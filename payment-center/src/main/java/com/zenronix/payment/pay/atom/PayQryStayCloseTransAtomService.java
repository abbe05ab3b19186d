/*
 * Declares the lookup of payment transactions waiting to be closed, taking a request object and
 * returning a response that holds them.
 */
package com.zenronix.payment.pay.atom;

import com.zenronix.payment.pay.atom.bo.PayQryStayCloseTransAtomReqBO;
import com.zenronix.payment.pay.atom.bo.PayQryStayCloseTransAtomRspBO;

/**
 * 描述：查询待关闭的支付单
 *
 */
public interface PayQryStayCloseTransAtomService {

    PayQryStayCloseTransAtomRspBO qryStayClose(PayQryStayCloseTransAtomReqBO payQryStayCloseTransAtomReqBO);
}
